// Stand-in for a myTarget SDK internal (full-screen video controls), which no registry serves: only the members the app's files call.
package ad.clicks;

public interface FullscreenControls {
    void showPaused();

    void showPlaying();

    void setSoundOn(boolean on);
}
