/*
 * One instance, created by getInstance from the first activity and kept for the process, holds the
 * application context; loaders are built lazily on first use. showNativeAd checks config readiness
 * and the placement, tries the cache, then shows a placeholder and preloads, retrying show on the
 * handler when the load ends.
 */
package ads.fullscreen

import ads.bridge.BackupAdCache
import ads.bridge.DelayedAction
import ads.config.AdType
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import config.AdConfigManager

/**
 * The app's ad orchestrator, one shared instance (also named ads.BackupAdManager): the native
 * cache with its backup natives, the interstitial, reward, rewarded-interstitial and banner
 * loaders, and the splash state.
 */
class BackupAdManager(activity: Activity) {
    /**
     * Application context, so the single instance does not keep the first activity alive.
     */
    @JvmField
    val context: Context = activity.applicationContext ?: activity

    @JvmField
    val cache = BackupAdCache(activity)

    @JvmField
    var bannerSplashLoaded = false

    /** True when the splash waits for an open ad rather than an interstitial. */
    @JvmField
    var isOpenSplash = false

    /** The splash's way on; set by the splash preload before the splash ad is requested. */
    @JvmField
    var splashAction: DelayedAction? = null

    /**
     * Private and lazy; interstitialAds() is the only way out and creates the loader on first
     * call.
     */
    private val interstitials by lazy { InterstitialLoader(context) }

    /**
     * Exposed as Lazy rather than values, so callers can check isInitialized without creating the
     * manager.
     */
    @JvmField
    val rewardAds: Lazy<RewardAdManager> = lazy { RewardAdManager(context) }

    @JvmField
    val interRewardAds: Lazy<InterRewardAdManager> = lazy { InterRewardAdManager(context) }

    @JvmField
    val bannerAds: Lazy<BannerAdManager> = lazy { BannerAdManager(context) }

    fun interstitialAds(): InterstitialLoader = interstitials

    /** True when the unit of the "splash" placement has an interstitial pooled. */
    fun isSplashInterstitialReady(): Boolean {
        // Any missing link, from a null session to no splash placement, counts as not ready.
        val unitKey = AdConfigManager.getInstance(context).session?.units?.get("splash")?.unitKey ?: return false
        return interstitials.adsPool.containsKey(unitKey)
    }

    /** Loads the banner of placement [key] into [container]; [callback] hears the result once. */
    fun loadBanner(activity: Activity, container: ViewGroup, key: String, callback: BannerLoadCallback?) {
        bannerAds.value.show(activity, container, key, callback)
    }

    /**
     * Shows the native of placement [key] (or the backup native) in [view], loading it first with
     * a placeholder in place. A disabled placement, or a load that brings nothing, leaves [view]
     * empty and hidden.
     */
    fun showNativeAd(fragment: Fragment, handler: Handler, key: String, view: ViewGroup) {
        val manager = AdConfigManager.getInstance(context)
        // An absent placement counts as disabled because enabled is compared with true; isReady
        // false also hides.
        if (manager.session?.units?.get(key)?.enabled != true || !manager.isReady) {
            hide(view)
            return
        }
        // A cache hit shows at once with no placeholder or load.
        if (cache.show(fragment, handler, key, view, false)) return
        val shimmer = createShimmer(view)
        cache.preload(context, key, Runnable {
            // Work is posted to handler, so the view changes run on its looper whatever thread the
            // load ends on; the placeholder comes off first.
            handler.post {
                view.removeView(shimmer)
                // With the fragment's view destroyed, show is skipped, so the native stays cached
                // for another screen, and the container is hidden.
                if (fragment.view == null || !cache.show(fragment, handler, key, view, false)) hide(view)
            }
        })
    }

    /** Home's start: warms the backup native so later screens can fall back on it. */
    fun prepare(context: Context) {
        cache.preload(context, cache.backupKey ?: "native_backup", null)
    }

    /** Home's end: takes the cached natives out of Home's views. */
    fun release(context: Context) {
        cache.release()
    }

    companion object {
        @JvmField
        var instance: BackupAdManager? = null

        @JvmStatic
        fun getInstance(activity: Activity): BackupAdManager {
            // The first caller's activity decides the context; later calls return that instance
            // whatever activity they pass.
            if (instance == null) {
                instance = BackupAdManager(activity)
            }
            return instance!!
        }

        /** Adds a grey loading placeholder to [container] and returns it. */
        @JvmStatic
        fun createShimmer(container: ViewGroup): View {
            val shimmer = View(container.context)
            shimmer.setBackgroundColor(Color.LTGRAY)
            // 50 dp in pixels; at density 3.0, minimumHeight is 150 px.
            shimmer.minimumHeight = (container.resources.displayMetrics.density * 50).toInt()
            container.addView(
                shimmer,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            return shimmer
        }

        /** The splash ad kind: the "splash" placement's type, or NONE when it is not enabled. */
        @JvmStatic
        fun splashAdType(activity: Activity): AdType {
            val manager = AdConfigManager.getInstance(activity)
            val splash = manager.session?.units?.get("splash")
            // isReady is checked first and enabled must equal true, so a missing placement gives
            // NONE; otherwise the type string is mapped, so "open" gives OPEN.
            if (!manager.isReady || splash?.enabled != true) return AdType.NONE
            return AdType.of(splash.type)
        }

        @JvmStatic
        fun hide(view: ViewGroup) {
            view.removeAllViews()
            view.visibility = View.GONE
        }
    }
}
