// Stand-in for an ExoPlayer/media3 build's internal as bundled in an ad SDK (Util.SDK_INT holder), which no registry serves: only the members the app's files call.
package W6;

public final class B_2 {
    public static final int a = android.os.Build.VERSION.SDK_INT;
}
