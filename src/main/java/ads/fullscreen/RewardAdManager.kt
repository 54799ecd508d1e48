/*
 * Thin wrappers that give the splash preload one object per ad type. Each one sits over a
 * RewardLoader or a RewardInterLoader, exposes the loader's config, pool and loading set, and
 * passes load requests through.
 */
package ads.fullscreen

import android.app.Activity
import android.content.Context
import config.AdConfigManager
import config.UnitConfig

/** The splash preload's view of the rewarded loader. */
class RewardAdManager(context: Context) {
    @JvmField
    val loader = RewardLoader(context)

    val configManager: AdConfigManager get() = loader.adConfigManager
    val loadedAds get() = loader.adsPool
    val loadingUnits get() = loader.loadingUnits

    fun load(activity: Activity, unitId: String, units: List<*>, callback: LoadResultCallback) {
        // units is filtered to UnitConfig entries and copied into a new ArrayList, so other
        // element types drop out and the loader gets its own list.
        loader.loadAds(activity, unitId, ArrayList(units.filterIsInstance<UnitConfig>()), callback)
    }
}

/** The splash preload's view of the rewarded-interstitial loader. */
class InterRewardAdManager(context: Context) {
    @JvmField
    val loader = RewardInterLoader(context)

    val configManager: AdConfigManager get() = loader.adConfigManager
    val loadedAds get() = loader.adsPool
    val loadingUnits get() = loader.loadingUnits

    fun load(activity: Activity, unitId: String, units: List<*>, callback: RewardAdLoadCallback) {
        loader.loadAds(activity, unitId, ArrayList(units.filterIsInstance<UnitConfig>()), callback)
    }
}
