/*
 * Callback types that report the end of a fullscreen or preload load. LoadResultCallback runs its
 * Runnable on either outcome. RewardLoadCallback passes the two outcomes to a LoadCallback
 * instead, whose default only logs. RewardAdLoadCallback and SplashLoadAction are the contracts
 * for rewarded-interstitial loads and for the splash's after-load step.
 */
package ads.fullscreen

import android.util.Log

/**
 * The end of one fullscreen load (kind 0 interstitial, 1 rewarded): runs [callback] once,
 * whether the ad loaded or not. The pool and loading marks are kept by ads.bridge.AdLoadCallback.
 */
open class LoadResultCallback(
    @JvmField val kind: Int,
    @JvmField val unitId: String,
    @JvmField val owner: Any?,
    @JvmField val callback: Runnable?
) {
    open fun onLoaded() {
        callback?.run()
    }

    /**
     * The message is only logged, so through callback the caller cannot tell a failure from a
     * success.
     */
    open fun onLoadError(message: String) {
        Log.d("NovaPreloadInterstitial", "load $unitId error: $message")
        callback?.run()
    }
}

/** A rewarded preload's end, reported to the splash preload's [callback]. */
class RewardLoadCallback(
    val manager: RewardAdManager,
    unitId: String,
    val loadCallback: LoadCallback
) : LoadResultCallback(1, unitId, manager, null) {
    /**
     * The base gets a null callback, so this override and loadCallback alone carry the result.
     */
    override fun onLoaded() {
        loadCallback.onLoaded()
    }

    override fun onLoadError(message: String) {
        loadCallback.onFailed(message)
    }
}

/** Result of one preload the splash does not wait for: only logged. */
open class LoadCallback {
    open fun onLoaded() {
        Log.d("TAG::", "preload done")
    }

    open fun onFailed(message: String) {
        Log.d("TAG::", "preload failed: $message")
    }
}

/** The end of one rewarded-interstitial load. */
interface RewardAdLoadCallback {
    fun onLoadSuccess()

    fun onLoadFailure(message: String)
}

/** What a preload runs when it ends, loaded or not. */
interface SplashLoadAction : Runnable
