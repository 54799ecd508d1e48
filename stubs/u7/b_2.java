// Stand-in for a library's internal back handler, which no registry serves: only the members the app's files call.
package u7;

public interface b_2 {
}
