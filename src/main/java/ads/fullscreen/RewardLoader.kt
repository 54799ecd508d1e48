/*
 * Loads AdMob rewarded ads for a unit key in the same way as the other loaders. It takes the first
 * enabled UnitConfig, accepts AdMob only and marks the unit key as loading, then either fails a
 * blocked unit or sends a RewardedAd request. The AdLoadCallback is stored on the ad's listener,
 * and the SDK load callback is given the ad rather than that callback.
 */
package ads.fullscreen

import admob.AdmobRewardLoadCallback
import admob.AdmobRewardRequestBuilder
import ads.bridge.AdLoadCallback
import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.rewarded.RewardedAd
import config.AdConfigManager
import config.UnitConfig
import rewarded.AdmobRewardAd

class RewardLoader(context: Context) {

    @JvmField
    val adsPool: HashMap<String, AdmobRewardAd?> = HashMap()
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
     * Non-AdMob or missing entries fail through callback.onLoadError before the unit key is marked
     * as loading.
     */
    fun loadAds(
        context: Activity,
        unitId: String,
        units: ArrayList<UnitConfig>,
        callback: LoadResultCallback
    ) {
        val unit = if (units.isEmpty()) null else units.firstOrNull { it.enabled }

        if (unit == null) {
            callback.onLoadError("Ad was not configured")
            return
        }

        val adNetwork = unit.network
        val resolved = AdNetwork.resolve(adNetwork)

        val ad: AdmobRewardAd

         if (resolved === AdNetwork.ADMOB) {
            val adUnitId = unit.unitId
            com.facebook.applinks.b_2.b!!
            ad = AdmobRewardAd(adUnitId, 13)
        } else {
             callback.onLoadError("Ad was not configured")
            return
        }

        // Added once; a second call for the same unit key leaves the set unchanged.
        if (!loadingUnits.contains(unitId)) {
            loadingUnits.add(unitId)
            Log.d("TAG::", "loadAdsByUnitKey: add $unitId to loading queue")
        }

        val loadCallback = AdLoadCallback(callback, units, unit, this, context, unitId, 9)
        ad.listener = loadCallback  // kept on the ad so the load callback can report back
        val blockedUnits = MintegralBlockedUnits.instance
        // The unit key sent to the SDK is read from the ad's payload; the cast throws if the
        // payload is not a String.
        val adUnitKey = ad.payload as String
        // Blocked units fail through the listener set above, with no network request.
        if (blockedUnits != null && blockedUnits.isBlocked(adUnitKey)) {
            Log.d("TAG::", "AdmobRewardAdvertisement ad blocked: $adUnitKey")
            val listener = ad.listener as AdLoadCallback?
            listener?.onAdFailed("Unit $adUnitKey has blocked")
        } else {
            Log.d("TAG::", "AdmobRewardAdvertisement load: $adUnitKey")
            // AdmobRewardLoadCallback receives the context and the ad, whose listener holds the
            // AdLoadCallback.
            RewardedAd.load(
                context,
                adUnitKey,
                AdmobRewardRequestBuilder().build(),
                AdmobRewardLoadCallback(ad, context)
            )
        }
    }
}
