/*
 * preload starts at most one load per key and queues every caller's callback; the load's end
 * stores the view, then finish runs the queue. show takes the view out of the cache unless keep is
 * set, falling back to backupKey.
 */
package ads.bridge

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.veltelix.ads.AdViewLoader
import config.AdConfigManager

/**
 * Loaded native ads by placement key (native_*, the backup natives). A key loads once at a time;
 * everyone waiting for it hears the end of that load once.
 */
class BackupAdCache(context: Context) {
    @JvmField
    val context: Context = context.applicationContext ?: context

    /** The placement shown instead when a placement's own native is not loaded. */
    @JvmField
    var backupKey: String? = "native_backup"

    private val ads = HashMap<String, View>()
    /**
     * A key is present here exactly while its load runs; the list may hold null callbacks.
     */
    private val waiting = HashMap<String, MutableList<Runnable?>>()

    fun has(key: String): Boolean = ads.containsKey(key)

    /**
     * Loads the native of placement [key] unless it is loaded or loading. A disabled or unknown
     * placement, or one with no enabled unit, ends at once. [callback] runs once when it ends.
     */
    fun preload(context: Context, key: String, callback: Runnable?) {
        if (has(key)) {
            callback?.run()
            return
        }
        // A load is already running: the callback joins its queue instead of starting a second
        // load.
        waiting[key]?.let {
            it.add(callback)
            return
        }
        val unit = AdConfigManager.getInstance(context).enabledUnit(key)
        if (unit == null) {
            callback?.run()
            return
        }
        waiting[key] = mutableListOf(callback)
        AdViewLoader.loadNative(context, unit.network, unit.unitId, object : AdViewLoader.Listener {
            override fun onLoaded(adView: View) {
                put(key, adView)
                finish(key)
            }

            override fun onFailed(message: String) {
                android.util.Log.d("TAG::", "native $key failed: $message")
                finish(key)
            }
        })
    }

    /** Keeps [adView] as the loaded native of placement [key]. */
    fun put(key: String, adView: View) {
        ads[key] = adView
    }

    private fun finish(key: String) {
        // remove before running clears the in-flight mark, so a callback that calls preload again
        // starts a fresh load; null entries are skipped.
        waiting.remove(key)?.forEach { it?.run() }
    }

    /**
     * Moves the native loaded for [key], else the one for [backupKey], into [container] and shows
     * it; [keep] leaves it cached for another screen. Returns false when neither is loaded.
     */
    fun show(fragment: Fragment?, handler: Handler?, key: String, container: ViewGroup, keep: Boolean): Boolean {
        // Example: the placement not loaded but "native_backup" loaded shows the backup; a null
        // backupKey, or a backup also missing, returns false with the container untouched.
        val shownKey = if (has(key)) key else backupKey?.takeIf { has(it) } ?: return false
        val adView = (if (keep) ads[shownKey] else ads.remove(shownKey)) ?: return false
        (adView.parent as? ViewGroup)?.removeView(adView)
        // Any older ad in the container is cleared; the adView was detached from its old parent
        // just above, as a View can have only one parent.
        container.removeAllViews()
        container.addView(adView)
        container.visibility = View.VISIBLE
        return true
    }

    /** Takes every cached native out of the screen that holds it. */
    fun release() {
        // Views stay in the map, so a later show can attach them elsewhere.
        for (adView in ads.values) (adView.parent as? ViewGroup)?.removeView(adView)
    }
}
