// Stand-in for kotlin-reflect's internal argument range, which no registry serves: only the members the app's files call.
package pb;

public class c_2 {
}
