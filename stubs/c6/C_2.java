// Stand-in for an ExoPlayer/media3 build's internal as bundled in an ad SDK (format builder), which no registry serves: only the members the app's files call.
package c6;

public class C_2 {
    public String k;
    public long o;
}
