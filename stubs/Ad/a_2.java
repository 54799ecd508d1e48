// Stand-in for a library's internal position, which no registry serves: only the members the app's files call.
package Ad;

public class a_2 {
}
