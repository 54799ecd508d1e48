/*
 * The seven-argument constructor takes any loader and callback and branches on their runtime type;
 * the secondary constructor is the typed form for InterstitialLoader with LoadResultCallback. Both
 * outcomes first clear the unit from the loader's loadingUnits so it can load again, then notify.
 */
package ads.bridge

import admob.AdmobRewardInterstitialAd
import ads.fullscreen.InterstitialLoader
import ads.fullscreen.LoadResultCallback
import ads.fullscreen.RewardAdLoadCallback
import ads.fullscreen.RewardInterLoader
import ads.fullscreen.RewardLoader
import android.app.Activity
import config.UnitConfig
import core.FullscreenAd
import rewarded.AdmobRewardAd

/**
 * Load result of one unit of a fullscreen loader: it clears the unit's loading mark, pools a
 * loaded ad under [unitId] and reports once to [callback] (a LoadResultCallback, or a
 * RewardAdLoadCallback for rewarded interstitials).
 */
class AdLoadCallback(
    val callback: Any?,
    val units: ArrayList<UnitConfig>,
    val unit: UnitConfig,
    val loader: Any,
    val activity: Activity,
    val unitId: String,
    val kind: Int
) {
    /** The interstitial loader's form. */
    constructor(
        callback: LoadResultCallback,
        activity: Activity,
        loader: InterstitialLoader,
        units: ArrayList<UnitConfig>,
        unit: UnitConfig,
        unitId: String
    ) : this(callback, units, unit, loader, activity, unitId, 0)

    fun onAdLoaded(ad: Any) {
        // The cast matches the loader: InterstitialLoader pools a FullscreenAd, RewardLoader an
        // AdmobRewardAd, RewardInterLoader an AdmobRewardInterstitialAd; the caller must pass the
        // matching type, since the cast throws otherwise, and any other loader is left untouched.
        when (loader) {
            is InterstitialLoader -> {
                loader.loadingUnits.remove(unitId)
                loader.adsPool[unitId] = ad as FullscreenAd
            }
            is RewardLoader -> {
                loader.loadingUnits.remove(unitId)
                loader.adsPool[unitId] = ad as AdmobRewardAd
            }
            is RewardInterLoader -> {
                loader.loadingUnits.remove(unitId)
                loader.adsPool[unitId] = ad as AdmobRewardInterstitialAd
            }
        }
        // Pooling happens before the callback, so a listener that shows at once finds the ad; a
        // callback of any other type, or null, hears nothing.
        when (callback) {
            is LoadResultCallback -> callback.onLoaded()
            is RewardAdLoadCallback -> callback.onLoadSuccess()
        }
    }

    fun onAdFailed(message: String) {
        when (loader) {
            is InterstitialLoader -> loader.loadingUnits.remove(unitId)
            is RewardLoader -> loader.loadingUnits.remove(unitId)
            is RewardInterLoader -> loader.loadingUnits.remove(unitId)
        }
        when (callback) {
            is LoadResultCallback -> callback.onLoadError(message)
            is RewardAdLoadCallback -> callback.onLoadFailure(message)
        }
    }
}
