// Stand-in for a myTarget SDK internal (interstitial ad), which no registry serves: only the members the app's files call.
package interstitial;

import android.view.View;
import tracking.AdTracker;

public class InterstitialAd {
    public Object params;
    public AdTracker tracker;
    public Listener listener;
    public View adView;

    public interface Listener {
        void onDismiss(InterstitialAd ad);

        void onClick(InterstitialAd ad);

        void onDisplay(InterstitialAd ad);
    }
}
