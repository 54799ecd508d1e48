/*
 * Reacts to the splash banner's load result: it removes the placeholder view from its container
 * and stores success or failure in BackupAdManager.bannerSplashLoaded.
 */
package ads.fullscreen

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The splash banner's load end: takes the placeholder away and records the result; a failed
 * banner leaves the container INVISIBLE, as a disabled one does.
 */
class SplashBannerCallback(
    val placeholder: View,
    val fragment: Fragment,
    val advertisement: BackupAdManager,
    val activity: Activity,
    val container: ViewGroup
) : BannerLoadCallback {
    override fun onBannerLoaded() {
        container.removeView(placeholder)
        advertisement.bannerSplashLoaded = true
    }

    override fun onBannerFailed(message: String) {
        container.removeView(placeholder)
        advertisement.bannerSplashLoaded = false
        // Only failure hides the container; INVISIBLE still keeps its space in the layout, unlike
        // GONE.
        container.visibility = View.INVISIBLE
    }
}
