// Stand-in for a myTarget SDK internal (log; logs nothing), which no registry serves: only the members the app's files call.
package common;

public final class AdLog {
    public static void debug(Object tag, String message) {
    }
}
