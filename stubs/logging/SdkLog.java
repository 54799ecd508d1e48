// Stand-in for a myTarget SDK internal (SDK log; logs nothing), which no registry serves: only the members the app's files call.
package logging;

public final class SdkLog {
    public static void debug(Object tag, String message) {
    }
}
