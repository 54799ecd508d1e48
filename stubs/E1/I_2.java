// Stand-in for an ExoPlayer/media3 build's internal as bundled in an ad SDK (transport stream track id generator), which no registry serves: only the members the app's files call.
package E1;

public class I_2 {
    public int e;

    public void a() {
    }

    public void b() {
    }
}
