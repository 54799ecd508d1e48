/*
 * Loads AdMob rewarded interstitial ads for a unit key, using the same pool, loading-set and
 * shared-config pattern as the interstitial loader. loadAds takes the first enabled UnitConfig and
 * builds an AdmobRewardInterstitialAd for AdMob entries only. It then marks the unit key as
 * loading and either reports a block through AdLoadCallback or requests the ad from the Google
 * Mobile Ads SDK.
 */
package ads.fullscreen

import admob.AdmobRewardInterstitialAd
import admob.AdmobRewardInterstitialLoadCallback
import ads.bridge.AdLoadCallback
import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import config.AdConfigManager
import config.UnitConfig

class RewardInterLoader(context: Context) {

    /**
     * Loaded ads keyed by unit key; values may be null.
     */
    @JvmField
    val adsPool: HashMap<String, AdmobRewardInterstitialAd?> = HashMap()
    /**
     * Unit keys with a load started; each key is added at most once.
     */
    @JvmField
    val loadingUnits = LinkedHashSet<String>()
    @JvmField
    val adConfigManager: AdConfigManager = run {
        if (AdConfigManager.instance == null) {
            AdConfigManager.instance = AdConfigManager(context)
        }
        AdConfigManager.instance!!
    }

    /**
     * Every configuration failure goes to callback.onLoadFailure before the unit key is marked as
     * loading.
     */
    fun loadAds(
        context: Activity,
        unitId: String,
        units: ArrayList<UnitConfig>,
        callback: RewardAdLoadCallback
    ) {
        val unit = if (units.isEmpty()) null else units.firstOrNull { it.enabled }

        if (unit == null) {
            callback.onLoadFailure("Ad was not configured")
            return
        }

        val adNetwork = unit.network
        val resolved = AdNetwork.resolve(adNetwork)
        var ad: AdmobRewardInterstitialAd? = null

        if (resolved === AdNetwork.ADMOB) {
            val adUnitId = unit.unitId
            com.facebook.applinks.b_2.b!!
            ad = AdmobRewardInterstitialAd(adUnitId)
        }

        if (ad == null) {
            callback.onLoadFailure("Ad was not configured")
            return
        }

        if (!loadingUnits.contains(unitId)) {
            loadingUnits.add(unitId)
            Log.d("TAG::", "loadAdsByUnitKey: add $unitId to loading queue")
        }

        // Built before the block check so that a blocked unit and a real load report through the
        // same callback.
        val loadCallback = AdLoadCallback(callback, units, unit, this, context, unitId, 8)
        val blockedUnits = MintegralBlockedUnits.instance
        val adUnitId = ad.unitId
        // A unit blocked by MintegralBlockedUnits fails at once, with no network request.
        if (blockedUnits != null && blockedUnits.isBlocked(adUnitId)) {
            Log.d("TAG::", "AdmobRewardInterstitialAds ad blocked: $adUnitId")
            loadCallback.onAdFailed("Unit $adUnitId has blocked")
        } else {
            Log.d("TAG::", "AdmobRewardInterstitialAds load: $adUnitId")
            RewardedInterstitialAd.load(
                context,
                adUnitId,
                AdRequest.Builder().build(),
                AdmobRewardInterstitialLoadCallback(ad, loadCallback, context)
            )
        }
    }
}
