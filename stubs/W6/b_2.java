// Stand-in for an ExoPlayer/media3 build's internal as bundled in an ad SDK (assertions), which no registry serves: only the members the app's files call.
package W6;

public final class b_2 {
    public static void i(Object value) {
    }
}
