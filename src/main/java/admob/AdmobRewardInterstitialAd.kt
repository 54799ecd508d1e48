/*
 * Only a holder: the load callback fills ad, and nothing in this class loads or shows it.
 */
package admob

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

/** An AdMob rewarded interstitial for one unit id; [ad] is set once it has loaded. */
class AdmobRewardInterstitialAd(val unitId: String) {
    var ad: RewardedInterstitialAd? = null
}
