/*
 * Wraps one AdMob interstitial: load asks AdMob for an ad and keeps it, and show plays it once and
 * relays its screen events to the listener. Call load and wait for its callback before show; each
 * shown ad is dropped, so every show needs a fresh load.
 */
package admob

import ads.bridge.AdLoadCallback
import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import core.FullscreenAd

/** An AdMob interstitial for one unit id. */
class AdmobInterstitialAd(val unitId: String) : FullscreenAd {
    var interstitialAd: InterstitialAd? = null

    override fun load(activity: Activity, callback: AdLoadCallback) {
        InterstitialAd.load(activity, unitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
                // Reports the wrapper, not the raw InterstitialAd, so pools hold FullscreenAd
                // objects.
                callback.onAdLoaded(this@AdmobInterstitialAd)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                callback.onAdFailed(loadAdError.message)
            }
        })
    }

    override fun show(activity: Activity, listener: FullscreenAd.ShowListener) {
        val ad = interstitialAd ?: run {
            listener.onShowFailed("Ad not loaded")
            return
        }
        // Cleared before showing so a second show call fails with "Ad not loaded" instead of
        // replaying this ad.
        interstitialAd = null
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() = listener.onShown()

            override fun onAdDismissedFullScreenContent() = listener.onClosed()

            override fun onAdFailedToShowFullScreenContent(adError: AdError) = listener.onShowFailed(adError.message)
        })
        ad.show(activity)
    }
}
