/*
 * Each implementation wraps one network unit; a caller loads it, waits for the callback, then
 * shows it with a listener.
 */
package core

import ads.bridge.AdLoadCallback
import android.app.Activity

/** A fullscreen ad of one network unit: loaded once, shown once. */
interface FullscreenAd {
    /** Reports the result once through [callback] (onAdLoaded with this ad, or onAdFailed). */
    fun load(activity: Activity, callback: AdLoadCallback)

    /** Shows the loaded ad; [listener] hears exactly one of onClosed or onShowFailed. */
    fun show(activity: Activity, listener: ShowListener)

    interface ShowListener {
        // This is empty by default, so listeners need only handle the closing outcomes.
        fun onShown() {}

        fun onClosed()

        fun onShowFailed(message: String)
    }
}
