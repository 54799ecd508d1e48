// Stand-in for an ExoPlayer/media3 build's internal as bundled in an ad SDK (timestamp adjuster), which no registry serves: only the members the app's files call.
package W6;

public class z_2 {
    public long b = -9223372036854775807L;
    public long c = -9223372036854775807L;

    public long c() {
        return -9223372036854775807L;
    }
}
