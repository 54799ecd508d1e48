// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback, which no registry serves: only the members the app's files call.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
