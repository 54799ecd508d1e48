// Stand-in for an ExoPlayer/media3 build's internal as bundled in an ad SDK (subtitle track output), which no registry serves: only the members the app's files call.
package v1;

public class m implements Y0.F_2 {
    public m(Y0.F_2 output, j_2 formatSupport) {
    }
}
