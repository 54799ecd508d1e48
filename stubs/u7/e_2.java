// Stand-in for a library's internal API 34 back callback, which no registry serves: only the members the app's files call.
package u7;

public class e_2 {
}
