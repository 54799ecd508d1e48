// Stand-in for a myTarget SDK internal (logger; logs nothing here), which no registry serves: only the members the app's files call.
package logging;

public final class Logger {
    public static void log(String tag, String message) {
    }

    public static void log(Object tag, String message) {
    }

    public static void error(Object tag, String message) {
    }
}
