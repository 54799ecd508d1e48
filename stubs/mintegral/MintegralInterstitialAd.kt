// Stand-in for the app's Mintegral interstitial (over the Mintegral SDK, which no registry serves): every load reports failure once; only the members the app's files call.
package mintegral

import ads.bridge.AdLoadCallback
import android.app.Activity
import core.FullscreenAd

class MintegralInterstitialAd(val appId: String, val unitId: String) : FullscreenAd {
    override fun load(activity: Activity, callback: AdLoadCallback) {
        callback.onAdFailed("Mintegral SDK is not in the build")
    }

    override fun show(activity: Activity, listener: FullscreenAd.ShowListener) {
        listener.onShowFailed("Mintegral SDK is not in the build")
    }
}
