// Stand-in for an ExoPlayer 2 internal as bundled in a library (log; logs through android.util.Log), which no registry serves: only the members the app's files call.
package exoutil;

public final class ExoLog {
    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
