/*
 * Suspend blocks that show a pooled fullscreen ad of InterstitialLoader in a coroutine.
 * ShowDirectCoroutine looks up the placement's pooled ad and hands it to ShowAdCoroutine.
 * ShowAdCoroutine applies the first-chance skip, waits the delay, takes the ad out of the pool and
 * shows it. ShowBackupCoroutine does the same for the backup key and reports through an
 * InterstitialCallback. Both share the skipped set.
 */
package ads.fullscreen

import android.app.Activity
import config.PlacementConfig
import core.FullscreenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import listeners.InterstitialCallback

/**
 * Shows a pooled interstitial of placement [unitId] after [delayMs]; a placement with [skipFirst]
 * lets its first chance pass without an ad. [callback] runs once the ad closes, fails to show or
 * is skipped; with [preload] the placement loads its next ad.
 */
class ShowAdCoroutine(
    val skipFirst: Boolean,
    val delayMs: Long,
    val activity: Activity,
    val ad: FullscreenAd,
    val loader: InterstitialLoader,
    val preload: Boolean,
    val unitId: String,
    val backupAvailable: Boolean,
    val callback: Runnable,
    val resolvedUnitId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // add is true only the first time a key is seen in the process, so with skipFirst the
        // first call is skipped and every later one shows. The set is keyed by unitId, not
        // resolvedUnitId.
        if (skipFirst && skipped.add(unitId)) {
            callback.run()
            return
        }
        delay(delayMs)
        // Removed after the delay but before show, so once this ad is shown no later request finds
        // it pooled.
        loader.adsPool.remove(resolvedUnitId)
        ad.show(activity, object : FullscreenAd.ShowListener {
            override fun onClosed() {
                // Only a closed ad moves lastShowTime; a failed show leaves the interval clock as
                // it was.
                loader.lastShowTime = System.currentTimeMillis()
                if (preload) loader.preload(activity, unitId, null)
                callback.run()
            }

            override fun onShowFailed(message: String) {
                if (preload) loader.preload(activity, unitId, null)
                callback.run()
            }
        })
    }

    companion object {
        /** Placements whose first chance has passed. */
        @JvmField
        val skipped: MutableSet<String> = HashSet()
    }
}

/** Shows the pooled backup interstitial (InterstitialLoader.backupPlacementKey). */
class ShowBackupCoroutine(
    val skipFirst: Boolean,
    val delayMs: Long,
    val activity: Activity,
    val ad: FullscreenAd,
    val loader: InterstitialLoader,
    val hadBackupPref: Boolean,
    val listener: InterstitialCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val key = loader.backupPlacementKey
        if (skipFirst && ShowAdCoroutine.skipped.add(key)) {
            listener.onShowFailed("Skip first")
            return
        }
        delay(delayMs)
        loader.adsPool.remove(key)
        ad.show(activity, object : FullscreenAd.ShowListener {
            override fun onClosed() {
                loader.lastShowTime = System.currentTimeMillis()
                // Unlike ShowAdCoroutine, the backup always reloads after closing, and a failed
                // show does not reload it.
                loader.preload(activity, key, null)
                listener.onClosed()
            }

            override fun onShowFailed(message: String) {
                listener.onShowFailed(message)
            }
        })
    }
}

/**
 * Shows placement [unitId] without the interval gate: a disabled placement or one with nothing
 * pooled runs [callback] at once.
 */
class ShowDirectCoroutine(
    val activity: Activity,
    val callback: Runnable,
    val adConfig: PlacementConfig?,
    val isEnable: Boolean,
    val skipFirst: Boolean,
    val configDelay: Long,
    val loader: InterstitialLoader,
    val unitId: String,
    val preload: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resolvedUnitId = adConfig?.unitKey ?: ""
        // With isEnable false nothing is looked up, so a disabled placement takes the no-ad branch
        // below without preloading.
        val ad = if (isEnable) loader.adsPool[resolvedUnitId] else null
        if (ad == null) {
            if (isEnable && preload) loader.preload(activity, unitId, null)
            callback.run()
            return
        }
        // configDelay becomes the wait before show; backupAvailable is passed as false.
        ShowAdCoroutine(skipFirst, configDelay, activity, ad, loader, preload, unitId, false, callback, resolvedUnitId)
            .invoke(scope)
    }
}
