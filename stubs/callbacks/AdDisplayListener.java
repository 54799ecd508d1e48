// Stand-in for a myTarget SDK internal (ad display listener), which no registry serves: only the members the app's files call.
package callbacks;

import android.content.Context;

public interface AdDisplayListener {
    void onStart();

    void onContextAttached(Context context);

    void onDismiss();

    void onAdClick();

    void onAdDisplayed();

    void createTracker();
}
