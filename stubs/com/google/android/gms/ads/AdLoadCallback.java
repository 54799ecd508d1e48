// Stand-in for Google Mobile Ads' AdLoadCallback, which no registry serves: only the members the app's files call.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
