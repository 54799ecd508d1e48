// Stand-in for a myTarget SDK internal (media ad view with its control buttons), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Creates a media view and four button views without adding any as children; hideControls zeroes
 * controlsState and hides only the pause button.
 */
public class MediaControlsView extends FrameLayout {
    public static final int MEDIA_CLICK_ID = View.generateViewId();
    public static final int PLAY_ID = View.generateViewId();
    public static final int PAUSE_ID = View.generateViewId();
    public static final int RESUME_ID = View.generateViewId();
    public static final int CLOSE_ID = View.generateViewId();
    public static final int SOUND_ID = View.generateViewId();

    public Object mediaListener;
    public final MediaAdView mediaView;
    public final View playButton;
    public final View replayButton;
    public final View pauseButton;
    public final View ctaButton;
    public int controlsState;
    public final Runnable hideControlsRunnable = this::hideControls;

    public MediaControlsView(Context context) {
        super(context);
        mediaView = new MediaAdView(context);
        playButton = new View(context);
        replayButton = new View(context);
        pauseButton = new View(context);
        ctaButton = new View(context);
    }

    public void hideControls() {
        controlsState = 0;
        pauseButton.setVisibility(View.GONE);
    }
}
