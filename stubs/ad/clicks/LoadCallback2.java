// Stand-in for a myTarget SDK internal (media ad presenter: player, dialog and controls state), which no registry serves: only the members the app's files call.
package ad.clicks;

import java.lang.ref.WeakReference;

public class LoadCallback2 {
    public int state;
    public boolean muted;
    public VideoPlayer player;
    public ClickReporter clickReporter;
    public ClickHandler clickHandler;
    public WeakReference viewRef;
    public WeakReference dialogRef;
    public FullscreenControls fullscreenView;

    public void onMediaClicked() {
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void resume() {
        state = 1;
    }
}
