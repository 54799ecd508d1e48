// Stand-in for Google Mobile Ads' RewardedInterstitialAdLoadCallback, which no registry serves: only the members the app's files call.
package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedInterstitialAdLoadCallback extends AdLoadCallback<RewardedInterstitialAd> {
}
