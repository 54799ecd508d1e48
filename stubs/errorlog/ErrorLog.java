// Stand-in for a myTarget SDK internal (error log; logs nothing), which no registry serves: only the members the app's files call.
package errorlog;

public final class ErrorLog {
    public static void logError(Throwable error, StringBuilder message, Object extra) {
    }
}
