// Stand-in for a myTarget SDK internal (interstitial manager), which no registry serves: only the members the app's files call. There is never a loaded ad, so showAd shows nothing.
package interstitial;

import android.app.Activity;

public class InterstitialManager {
    public void showAd(Activity activity) {
    }
}
