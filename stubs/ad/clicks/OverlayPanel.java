// Stand-in for a myTarget SDK internal (panel shown in the ad choices dialog; a dismissed dialog detaches it), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.widget.FrameLayout;

public interface OverlayPanel extends DialogListener {
    void onVisibilityChanged(boolean visible);

    void detachListener();

    void showIn(OverlayHost host, FrameLayout container);

    @Override
    default void onDialogCreated(AdDialog dialog, FrameLayout layout) {
        showIn(null, layout);
    }

    @Override
    default void onDialogFocusChanged(boolean hasFocus) {
        onVisibilityChanged(hasFocus);
    }

    @Override
    default void onDialogDismissed() {
        detachListener();
    }
}
