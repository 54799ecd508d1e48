// Stand-in for Vungle's ad listener, which no registry serves: only the members the app's files call.
package com.vungle.ads;

public interface BaseAdListener {
    void onAdFailedToLoad(RewardedAd ad, VungleError error);
}
