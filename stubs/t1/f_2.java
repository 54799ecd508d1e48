// Stand-in for a library's internal logger, which no registry serves: only the members the app's files call.
package t1;

public class f_2 {
}
