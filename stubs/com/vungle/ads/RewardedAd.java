// Stand-in for Vungle's RewardedAd (load reports no fill once), which no registry serves: only the members the app's files call.
package com.vungle.ads;

import android.content.Context;

public class RewardedAd {
    private BaseAdListener adListener;

    public RewardedAd(Context context, String placementId, c_2 adConfig) {
    }

    public void setAdListener(BaseAdListener listener) {
        this.adListener = listener;
    }

    public void setUserId(String userId) {
    }

    /**
     * Always reports no fill and loads nothing; Vungle's SDK requests an ad.
     */
    public void load(String adMarkup) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(this, new VungleError(10001, "No fill"));
        }
    }
}
