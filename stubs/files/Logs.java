// Stand-in for a library's internal log; logs through android.util.Log, which no registry serves: only the members the app's files call.
package files;

public final class Logs {
    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
