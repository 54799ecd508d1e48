/*
 * Stores the loaded ad on the wrapper before calling onAdLoaded, so the callback's pooling and its
 * listener already see it set; a failure passes on only the message of the LoadAdError.
 */
package admob

import ads.bridge.AdLoadCallback
import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

/** Hands an AdMob rewarded-interstitial load result to the loader's AdLoadCallback. */
class AdmobRewardInterstitialLoadCallback(
    val ad: AdmobRewardInterstitialAd,
    val callback: AdLoadCallback,
    val context: Context
) : RewardedInterstitialAdLoadCallback() {
    override fun onAdLoaded(loaded: RewardedInterstitialAd) {
        ad.ad = loaded
        callback.onAdLoaded(ad)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        callback.onAdFailed(loadAdError.message)
    }
}
