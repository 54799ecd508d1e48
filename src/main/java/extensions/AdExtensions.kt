/*
 * Places ads for fragments through BackupAdManager: full-screen interstitials, natives in a
 * container, a slot that is either a banner or a native, and the splash start. Every helper needs
 * the fragment's activity first. Without one they skip the ad, except the interstitial, which goes
 * straight on to its continuation. The banner slot picks its form from AdConfigManager's enabled
 * units. The splash start chains consent, remote config and preload in that order, so the config
 * is filled before preloading begins.
 */
package extensions

import ads.callback.AdCallback
import ads.consent.ConsentManager
import ads.fullscreen.BackupAdManager
import ads.fullscreen.BannerLoadCallback
import ads.fullscreen.PreloadTask
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import config.AdConfigManager
import config.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The screens' ad placements, each written once here; the other names the screens import
 * (showFullAd, runWithAdPlacement, loadNative, loadAndDisplayNativeAd, showNative, loadBanner ...)
 * forward to these.
 */

/**
 * Shows the interstitial of placement [key] if one is ready, then runs [next] exactly once (after
 * the ad closes, or at once when there is none).
 */
fun Fragment.showInterstitial(key: String, next: Runnable) {
    // The activity is read once into a local, so the null check and the show call see the same
    // value.
    val activity = activity
    // A detached fragment shows no ad but still runs next, so the caller's flow is never left
    // waiting.
    if (activity == null) {
        next.run()
        return
    }
    // next is handed to the interstitial manager, which from here on decides when it runs.
    BackupAdManager.getInstance(activity).interstitialAds().show(activity, key, true, next)
}

/** Shows the native of placement [key] in [container]; with none it leaves it empty and hidden. */
fun Fragment.loadNativeAd(container: ViewGroup, key: String) {
    // With no activity the container is left exactly as it was.
    val activity = activity ?: return
    BackupAdManager.getInstance(activity).showNativeAd(this, Handler(Looper.getMainLooper()), key, container)
}

/**
 * One ad slot with two forms: the banner of [bannerKey] in [banner] when that placement has a
 * unit, else the native of [nativeKey] in [native]. The unused container is emptied and hidden,
 * as is the banner's when it brings nothing.
 */
fun Fragment.loadBannerAndNative(bannerKey: String, nativeKey: String, banner: ViewGroup, native: ViewGroup) {
    val activity = activity ?: return
    // A null enabled unit means the banner placement has nothing to load, so the slot falls back
    // to the native form.
    if (AdConfigManager.getInstance(activity).enabledUnit(bannerKey) == null) {
        BackupAdManager.hide(banner)
        loadNativeAd(native, nativeKey)
        return
    }
    // The native half is hidden before the banner loads so that only one form shows, and a shimmer
    // placeholder fills the banner container meanwhile.
    BackupAdManager.hide(native)
    val placeholder = BackupAdManager.createShimmer(banner)
    BackupAdManager.getInstance(activity).loadBanner(activity, banner, bannerKey, object : BannerLoadCallback {
        override fun onBannerLoaded() {
            // Only the placeholder is removed, and the loaded banner stays in the container.
            banner.removeView(placeholder)
        }

        override fun onBannerFailed(message: String) {
            // A failed banner hides its container; the native is not tried in its place.
            BackupAdManager.hide(banner)
        }
    })
}

/**
 * The splash start: consent update, ad config from Remote Config, then the splash preload
 * (PreloadTask kind 0). [next] is launched once, when the splash ad closes or there is none.
 * [bannerContainer] takes the "banner_splash" banner.
 */
fun Fragment.startLoadingAds(
    next: suspend CoroutineScope.() -> Unit,
    bannerContainer: LinearLayout = LinearLayout(requireContext())
) {
    // requireActivity throws when the fragment is detached, so this must be called while it is
    // attached.
    val activity = requireActivity()
    val fragment = this
    // next is launched in the fragment's lifecycleScope, so it is cancelled if the fragment is
    // destroyed before or while it runs.
    val done = AdCallback { fragment.lifecycleScope.launch(block = next) }
    // Config filling and preloading start only after the consent request calls back.
    ConsentManager.requestConsent(activity, Runnable {
        RemoteConfigManager().fillAdConfig(AdConfigManager.getInstance(activity))
        // Kind 0 selects the splash preload; done is what the preload calls when it finishes.
        PreloadTask(BackupAdManager.getInstance(activity), fragment, bannerContainer, activity, done, 0).run()
    })
}
