// Stand-in for kotlin-reflect's internal (class data), which no registry serves: only the members the app's files call.
package descriptors;

public class ClassData {
}
