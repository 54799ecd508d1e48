// Stand-in for an ExoPlayer/media3 build's internal as bundled in an ad SDK (extractor output), which no registry serves: only the members the app's files call.
package Y0;

public interface p_2 {
    void endTracks();

    void r(z_2 seekMap);

    F_2 track(int id, int type);
}
