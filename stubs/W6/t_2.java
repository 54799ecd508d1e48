// Stand-in for an ExoPlayer/media3 build's internal as bundled in an ad SDK (parsable byte array), which no registry serves: only the members the app's files call.
package W6;

public class t_2 {
    public int a() {
        return 0;
    }
}
