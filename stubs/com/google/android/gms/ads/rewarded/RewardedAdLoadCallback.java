// Stand-in for Google Mobile Ads' RewardedAdLoadCallback, which no registry serves: only the members the app's files call.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
