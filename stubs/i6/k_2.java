// Stand-in for an ExoPlayer/media3 build's internal as bundled in an ad SDK (extractor output), which no registry serves: only the members the app's files call.
package i6;

public interface k_2 {
    s_2 track_2(int id, int type);
}
