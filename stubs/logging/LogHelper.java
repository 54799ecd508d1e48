// Stand-in for an Open Measurement SDK internal (error logger), which no registry serves: only the members the app's files call. Logs nothing.
package logging;

public final class LogHelper {
    public static void log(String message, String tag, Throwable error) {
    }
}
