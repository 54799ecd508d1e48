// Stand-in for an ExoPlayer/media3 build's internal as bundled in an ad SDK (track output), which no registry serves: only the members the app's files call.
package Y0;

public interface F_2 {
}
