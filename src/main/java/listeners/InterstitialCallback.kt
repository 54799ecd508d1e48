/*
 * Routes both outcomes of a backup interstitial show to one Runnable. A failed show first logs its
 * message under the InterstitialAds tag.
 */
package listeners

import android.app.Activity
import core.FullscreenAd

/**
 * Show listener of the backup interstitial. Both a failed show and a closed ad run [callback];
 * the show path hands in a callback that runs at most once, so a backup native shown as well
 * cannot run it a second time.
 */
class InterstitialCallback(
    val activity: Activity,
    val hadBackupPref: Boolean,
    val callback: Runnable
) : FullscreenAd.ShowListener {
    override fun onClosed() {
        // A normal close continues the flow.
        callback.run()
    }

    override fun onShowFailed(message: String) {
        android.util.Log.d("InterstitialAds", "show backup failed: $message")
        // A failed show continues the flow too, so the caller never waits for an ad that will not
        // appear.
        callback.run()
    }
}
