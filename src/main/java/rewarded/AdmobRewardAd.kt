/*
 * Holds one rewarded ad's state in plain mutable fields that the loader fills in; @JvmField
 * exposes them as Java fields without accessors.
 */
package rewarded

import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * An AdMob rewarded ad. [payload] is the unit id; [listener] is the load callback the loader
 * keeps on the ad; [rewardedAd] is set once loaded.
 */
class AdmobRewardAd(@JvmField val payload: Any?, @JvmField val kind: Int) {
    @JvmField
    var listener: Any? = null
    @JvmField
    var rewardedAd: RewardedAd? = null
}
