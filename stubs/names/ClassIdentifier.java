// Stand-in for kotlin-reflect's internal (class id), which no registry serves: only the members the app's files call.
package names;

public class ClassIdentifier {
}
