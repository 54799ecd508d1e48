/*
 * Loads and shows app-open ads by placement key. OpenAdProvider, held in OpenAdLoader's companion,
 * creates one OpenAdController on the first request and reuses it. The controller keeps loaded ads
 * in a map and keys in flight in a set. show takes an ad out of the map, and its content callbacks
 * drive ActionRunnable: a show sets showing, and a dismiss clears it and reloads the last
 * requested key.
 */
package ads.fullscreen

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import config.AdConfigManager

/**
 * The end of one rewarded-interstitial preload of the splash, reported to [callback]. Its
 * companion holds the app-open ads ([provider]).
 */
class OpenAdLoader(
    val manager: InterRewardAdManager,
    val unitId: String,
    val callback: LoadCallback
) : RewardAdLoadCallback {
    override fun onLoadSuccess() {
        callback.onLoaded()
    }

    override fun onLoadFailure(message: String) {
        callback.onFailed(message)
    }

    companion object {
        @JvmField
        val provider = OpenAdProvider()
    }
}

/** Hands out the one app-open ad controller. */
class OpenAdProvider {
    @JvmField
    var controller: OpenAdController? = null

    fun getLoader(activity: Activity): OpenAdController {
        // Built from the first activity passed; later calls get that same controller whatever
        // activity they pass.
        if (controller == null) controller = OpenAdController(activity)
        return controller!!
    }
}

/** App-open ads by placement key (open*, and "splash" when the splash is an open ad). */
class OpenAdController(context: Context) : InterstitialController {
    /**
     * The application context is kept, so this cached controller does not hold on to an Activity.
     */
    private val context: Context = context.applicationContext ?: context
    private val handler = Handler(Looper.getMainLooper())
    private val ads = HashMap<String, AppOpenAd>()
    /**
     * Keys with a load in flight. loading is true while any remain, and add returning false stops
     * a second load of the same key.
     */
    private val loadingKeys = LinkedHashSet<String>()
    private var lastKey: String? = null

    @JvmField
    var showing = false

    override val loading: Boolean
        get() = loadingKeys.isNotEmpty()

    /** Loads the open ad of placement [key]; [task] runs once when the load ends, loaded or not. */
    fun load(task: Runnable?, key: String) {
        lastKey = key
        val unit = AdConfigManager.getInstance(context).enabledUnit(key)
        // There are three ways out without loading: an ad for key is already held, the placement
        // has no enabled unit, or a load is in flight. task still runs at once in each case. add
        // is evaluated last, so the key is marked only when a load really starts.
        if (ads.containsKey(key) || unit == null || !loadingKeys.add(key)) {
            task?.run()
            return
        }
        AppOpenAd.load(context, unit.unitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                // Both outcomes clear the in-flight mark before task runs, so task may call load
                // again for the same key.
                loadingKeys.remove(key)
                ads[key] = ad
                task?.run()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                loadingKeys.remove(key)
                task?.run()
            }
        })
    }

    fun isLoaded(key: String): Boolean = ads.containsKey(key)

    /** Shows the open ad of [key], or of any loaded key when [key] is null; [next] runs once after. */
    fun show(activity: Activity, key: String?, next: Runnable) {
        // With no key, the first held key other than splash is chosen; HashMap order decides
        // between several. With ads for splash and openX, a null key picks openX.
        val shownKey = key ?: ads.keys.firstOrNull { it != "splash" }
        // Taking the ad out of the map means each loaded ad reaches this call at most once.
        val ad = shownKey?.let { ads.remove(it) }
        // next runs here too, so the caller's flow goes on when there is no ad or another open ad
        // is on screen.
        if (ad == null || showing) {
            next.run()
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                handler.post(ActionRunnable(this@OpenAdController, 1))
            }

            override fun onAdDismissedFullScreenContent() {
                // Run inline: onDismiss clears showing and posts a reload of lastKey before next
                // runs.
                ActionRunnable(this@OpenAdController, 0).run()
                next.run()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                showing = false
                next.run()
            }
        })
        ad.show(activity)
    }

    override fun onDismiss() {
        showing = false
        handler.post(ActionRunnable(this, 2))
    }

    override fun onShow() {
        showing = true
    }

    override fun loadAd() {
        lastKey?.let { load(null, it) }
    }
}
