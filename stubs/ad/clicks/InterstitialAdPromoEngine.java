// Stand-in for a myTarget SDK internal (interstitial promo engine), which no registry serves: only the members the app's files call.
package ad.clicks;

import android.view.View;
import android.view.ViewGroup;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds interstitial state in public fields; getAdView always returns null and showBanner does
 * nothing.
 */
public class InterstitialAdPromoEngine extends BasePromoEngine {
    public OmidSession omidSession;
    public Listener listener;
    public boolean rewarded;
    public InterstitialBanner banner;
    public RewardListener rewardListener;
    public WeakReference<?> contentViewRef;
    public ArrayList<Object> progressStats = new ArrayList<>();
    public ViewabilityTracker viewabilityTracker;
    public boolean isShown;

    public AdView getAdView() {
        return null;
    }

    public void showBanner(InterstitialBanner banner, ViewGroup container) {
    }

    public interface AdView {
        View getCloseButton();

        View getView();

        void destroy();
    }

    public interface Listener {
        void onVideoCompleted();

        void onClick();
    }

    public interface RewardListener {
        void onReward(interstitial.Reward reward);
    }
}
