// Stand-in for AdMob's Vungle mediation adapter (its rewarded load reports the failure it gets), which no registry serves: only the members the app's files call.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.RewardedAd;
import com.vungle.ads.VungleError;
import com.vungle.ads.c_2;

public class VungleMediationAdapter implements BaseAdListener {
    public static final String TAG = "VungleMediationAdapter";
    public static final String ERROR_DOMAIN = "com.vungle.ads";

    private c_2 adConfig;
    private MediationAdLoadCallback callback;
    private RewardedAd rewardedAd;
    private String userId;

    public static c_2 a(VungleMediationAdapter adapter) {
        return adapter.adConfig;
    }

    public static MediationAdLoadCallback b(VungleMediationAdapter adapter) {
        return adapter.callback;
    }

    public static RewardedAd c(VungleMediationAdapter adapter) {
        return adapter.rewardedAd;
    }

    public static String d(VungleMediationAdapter adapter) {
        return adapter.userId;
    }

    public static void f(VungleMediationAdapter adapter, RewardedAd ad) {
        adapter.rewardedAd = ad;
    }

    public static AdError getAdError(VungleError error) {
        return new AdError(error.getCode(), error.getMessage(), ERROR_DOMAIN);
    }

    @Override
    public void onAdFailedToLoad(RewardedAd ad, VungleError error) {
        // Nothing in this stub stores a load callback, so a failure reaches no one, where the
        // adapter keeps the one passed to loadRewardedAd.
        if (callback != null) {
            callback.onFailure(getAdError(error));
        }
    }
}
