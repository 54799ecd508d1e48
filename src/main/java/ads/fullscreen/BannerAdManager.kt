/*
 * load fills the map with no listener to tell; show first takes a kept banner out of the map, else
 * loads one and attaches it straight into the container. A banner kept here serves one show only.
 */
package ads.fullscreen

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.veltelix.ads.AdViewLoader
import config.AdConfigManager

/** Loads banners by placement key; a preloaded banner waits here until a screen shows it. */
class BannerAdManager(context: Context) {
    @JvmField
    val context: Context = context.applicationContext ?: context

    private val banners = HashMap<String, View>()

    /** Preloads the banner of placement [key] unless one is already kept. */
    fun load(activity: Activity, key: String) {
        // A kept banner is reused, so a repeat load for the same key does nothing.
        if (banners.containsKey(key)) return
        // A disabled or unknown placement preloads nothing and reports nothing.
        val unit = AdConfigManager.getInstance(activity).enabledUnit(key) ?: return
        AdViewLoader.loadBanner(activity, unit.network, unit.unitId, object : AdViewLoader.Listener {
            override fun onLoaded(adView: View) {
                banners[key] = adView
            }

            override fun onFailed(message: String) {
                android.util.Log.d("TAG::", "banner $key failed: $message")
            }
        })
    }

    /**
     * Puts the banner of placement [key] into [container], the kept one or a fresh load.
     * [callback] hears exactly one of onBannerLoaded or onBannerFailed.
     */
    fun show(activity: Activity, container: ViewGroup, key: String, callback: BannerLoadCallback?) {
        // remove rather than get: the banner leaves the map as it is attached, so the next show
        // for the key loads afresh.
        val kept = banners.remove(key)
        if (kept != null) {
            attach(container, kept)
            callback?.onBannerLoaded()
            return
        }
        val unit = AdConfigManager.getInstance(activity).enabledUnit(key)
        if (unit == null) {
            // Unlike load, show reports a missing unit as a failure with this fixed message.
            callback?.onBannerFailed("Placement not Enable")
            return
        }
        AdViewLoader.loadBanner(activity, unit.network, unit.unitId, object : AdViewLoader.Listener {
            override fun onLoaded(adView: View) {
                attach(container, adView)
                callback?.onBannerLoaded()
            }

            override fun onFailed(message: String) {
                callback?.onBannerFailed(message)
            }
        })
    }

    /**
     * Detaching first avoids the exception a View that already has a parent throws when added
     * elsewhere.
     */
    private fun attach(container: ViewGroup, adView: View) {
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.removeAllViews()
        container.addView(adView)
        container.visibility = View.VISIBLE
    }
}

/** The end of one banner load. */
interface BannerLoadCallback {
    fun onBannerLoaded()

    fun onBannerFailed(message: String)
}
