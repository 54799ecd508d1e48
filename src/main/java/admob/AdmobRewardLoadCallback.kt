/*
 * Puts the loaded RewardedAd on the AdmobRewardAd first, then reports through the ad's listener
 * cast to AdLoadCallback, so the listener finds rewardedAd set; with a null listener neither
 * result reaches anyone.
 */
package admob

import ads.bridge.AdLoadCallback
import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import rewarded.AdmobRewardAd

/** Hands an AdMob rewarded load result to the AdLoadCallback kept on the ad. */
class AdmobRewardLoadCallback(val ad: AdmobRewardAd, val context: Context) : RewardedAdLoadCallback() {
    override fun onAdLoaded(loaded: RewardedAd) {
        ad.rewardedAd = loaded
        (ad.listener as AdLoadCallback?)?.onAdLoaded(ad)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        (ad.listener as AdLoadCallback?)?.onAdFailed(loadAdError.message)
    }
}
