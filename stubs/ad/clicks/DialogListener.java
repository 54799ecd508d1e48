// Stand-in for a myTarget SDK internal (dialog listener), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.widget.FrameLayout;

public interface DialogListener {
    void onDialogCreated(AdDialog dialog, FrameLayout layout);

    void onDialogFocusChanged(boolean hasFocus);

    void onDialogDismissed();
}
