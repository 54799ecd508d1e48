/*
 * Loads and shows interstitial ads for named placements, keeping loaded ads in adsPool and
 * in-flight loads in loadingUnits, both keyed by the placement's unit key rather than the
 * placement name. preload resolves a placement through AdConfigManager and skips it when it is
 * disabled, already pooled or already loading; otherwise it hands the candidate list to loadAds.
 * loadAds builds an AdMob or Mintegral ad from the first enabled entry and reports through
 * AdLoadCallback. show checks readiness, enablement and a minimum interval since lastShowTime, may
 * show a cached backup native ad, then either launches ShowAdCoroutine for the pooled ad or falls
 * back to the backup interstitial. showDirect skips those checks and leaves every decision to
 * ShowDirectCoroutine.
 */
package ads.fullscreen

import actions.ActionCallback
import admob.AdmobInterstitialAd
import ads.bridge.AdLoadCallback
import android.app.Activity
import android.content.Context
import android.util.Log
import callbacks.ProcessorCallback
import config.AdConfigManager
import config.UnitConfig
import core.FullscreenAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listeners.InterstitialCallback
import manager.AdManager
import mintegral.MintegralInterstitialAd
import util.AdLogger

class InterstitialLoader(context: Context) {
    /**
     * Pool key of the backup interstitial; while it is empty, showBackupInterstitialInNeed finds
     * no backup and reports a failure.
     */
    @JvmField
    var backupPlacementKey = ""
    /**
     * Timestamp in milliseconds compared with System.currentTimeMillis(); show and
     * showBackupInterstitialInNeed refuse to show until the configured interval has passed since
     * it, so a value of 0 lets the first check pass.
     */
    @JvmField
    var lastShowTime: Long = 0
    /**
     * Loaded ads keyed by unit key; show looks ads up by placement.unitKey, not by the placement
     * name it is given.
     */
    @JvmField
    val adsPool = hashMapOf<String, FullscreenAd>()
    /**
     * Unit keys whose load has started; preload rejects a second load for any key found here, and
     * loadAds adds to it.
     */
    @JvmField
    val loadingUnits = linkedSetOf<String>()
    /**
     * Shared AdConfigManager singleton, created from the constructor's context when none exists
     * yet.
     */
    @JvmField
    val adConfigManager: AdConfigManager = run {
        if (AdConfigManager.instance == null) {
            AdConfigManager.instance = AdConfigManager(context)
        }
        AdConfigManager.instance!!
    }
    @JvmField
    var backupShowPending: Boolean = false

    /**
     * The callback runs on every early exit; only when loadAds is reached is it handed to
     * LoadResultCallback instead of being run here.
     */
    fun preload(activity: Activity, placementKey: String, callback: SplashLoadAction?) {
        var collection: List<UnitConfig>? = null
        Log.d("NovaPreloadInterstitial", "load $placementKey")
        if (AdConfigManager.instance == null) {
            AdConfigManager.instance = AdConfigManager(activity)
        }
        // Placement settings supply the enabled flag and unitKey, the key used for unitLists,
        // adsPool and loadingUnits.
        val placement = AdConfigManager.instance!!.session?.units?.get(placementKey)
        val enabled = placement?.enabled ?: false
        val unitId = placement?.unitKey ?: ""
        if (!enabled || unitId.isEmpty()) {
            AdLogger.log(
                "load: ",
                placementKey,
                " Placement not Enable",
                "NovaPreloadInterstitial"
            )
            callback?.run()
            return
        }
        val configManager = adConfigManager
        val session = configManager.session
        // With no session or a config that is not ready, the callback runs at the else branch and
        // nothing loads.
        if (session != null && configManager.isReady) {
            if (unitId.isNotEmpty()) {
                val unitLists = session.unitLists
                // unitLists maps a unit key to its candidate UnitConfig list; a missing key leaves
                // collection null.
                if (unitLists != null && unitLists.containsKey(unitId)) {
                    collection = unitLists[unitId]!!
                }
            }
            if (collection == null) {
                AdLogger.log(
                    "load: ",
                    placementKey,
                    " - empty collection ",
                    "NovaPreloadInterstitial"
                )
                callback?.run()
                return
            }
            // Copied into an ArrayList because loadAds takes that type.
            val units = ArrayList(collection)
            if (units.isEmpty()) {
                AdLogger.log(
                    "load: ",
                    placementKey,
                    " - empty units ",
                    "NovaPreloadInterstitial"
                )
                callback?.run()

            } else if (adsPool.containsKey(unitId)) {
                AdLogger.log(
                    "load: ",
                    placementKey,
                    " - pools containsKey ",
                    "NovaPreloadInterstitial"
                )
                callback?.run()
            } else if (loadingUnits.contains(unitId)) {
                // A load for this unit key is already in flight, so this request only resumes the
                // caller.
                Log.d(
                    "NovaPreloadInterstitial", AdLogger.format(
                        "load: ", placementKey, " has unit ", unitId, " - Reject loading already in progress "
                    )
                )
                callback?.run()
            } else {
                loadAds(activity, unitId, units, LoadResultCallback(0, unitId, this, callback))
            }
        } else {
            callback?.run()
        }
    }

    /**
     * Picks the first enabled UnitConfig, builds the matching network ad, marks unitId as loading
     * and starts the load. The full units list and the chosen unit go to AdLoadCallback together
     * with this loader. Example: units [admob disabled, mintegral enabled] loads a
     * MintegralInterstitialAd.
     */
    fun loadAds(activity: Activity, unitId: String, units: ArrayList<UnitConfig>, callback: LoadResultCallback) {
        val unit = if (units.isEmpty()) null else units.firstOrNull { it.enabled }

        if (unit == null) {
            callback.onLoadError("load ads error, ad was not configured")
            return
        }

        // Only ADMOB and MINTEGRAL produce an ad; any other network leaves ad null and ends in
        // onLoadError.
        val resolved = AdNetwork.resolve(unit.network)
        val adUnitId = unit.unitId

        val ad: FullscreenAd? = if (resolved === AdNetwork.ADMOB) {
            com.facebook.applinks.b_2.b!!
            AdmobInterstitialAd(adUnitId)
        } else if (resolved === AdNetwork.MINTEGRAL) {
            com.facebook.applinks.b_2.b!!
            MintegralInterstitialAd(unit.appId ?: "YOUR_MINTEGRAL_APP_ID", adUnitId)
        } else {
            null
        }

        if (ad == null) {
            callback.onLoadError("load ads error, Ad was not configured")
            return
        }

        // Marked before the load starts so a preload arriving meanwhile sees it as in progress.
        if (!loadingUnits.contains(unitId)) {
            loadingUnits.add(unitId)
            Log.d("NovaPreloadInterstitial", "loadAdsByUnitKey: add $unitId to loading queue")
        }

        ad.load(activity, AdLoadCallback(callback, activity, this, units, unit, unitId))
    }

    /**
     * The checks run in order: AdManager readiness, placement enabled with a unitKey, then the
     * show interval; each failed check runs the callback and returns. Example: with banner
     * intervalSeconds absent the interval is 30000 ms, so a show 12 s after lastShowTime is
     * skipped; an absent delaySeconds gives 1000 ms.
     */
    fun show(activity: Activity, unitId: String, preload: Boolean, continuation: Runnable) {
        Log.d("InterstitialAds", "show $unitId")
        // The backup native, the pooled ad and the backup interstitial may each end this show;
        // the continuation runs only for the first of them.
        val callback = ActionCallback(continuation)

        val manager = AdManager.getInstance(activity)
        // The placement is read from AdManager's session, while the interval comes from
        // adConfigManager's banner settings.
        val placement = manager.session?.units?.get(unitId)
        val intervalMs = (adConfigManager.session?.banner?.intervalSeconds ?: 30) * 1000L
        val delayMs = (placement?.delaySeconds ?: 1) * 1000L
        val skipFirst = placement?.skipFirst ?: false
        val enabled = placement?.enabled ?: false
        val resolvedUnitId = placement?.unitKey ?: ""

        if (!AdManager.getInstance(activity).isReady) {
            callback.run()
            return
        }
        
        if (!enabled || resolvedUnitId.isEmpty()) {
            callback.run()
            return
        }

        if (System.currentTimeMillis() - lastShowTime < intervalMs) {
            callback.run()
            return
        }
        // Check whether a backup native ad is already loaded
        val backupAvailable = hasBackupAd(activity, unitId)
        if (backupAvailable) {
            showBackupNative(activity, unitId, callback)
        } else if (unitId != "splash") {
            Log.d("TAGZ::", "loadBackupNativeFSN: $unitId")
            if (BackupAdManager.instance == null) {
                BackupAdManager.instance = BackupAdManager(activity)
            }
            val bm = BackupAdManager.instance!!
            val backupKey = AdManager.getInstance(activity).session?.units?.get(unitId)?.backupKey ?: ""
            val cache = bm.cache
            val isBackupExists = cache.has(backupKey)
            val isNativeBackupExists = cache.has("native_backup")
            if (backupKey.isNotEmpty()) {
                if (!isBackupExists) cache.preload(activity, backupKey, ProcessorCallback(null, 13))
                if (!isNativeBackupExists) cache.preload(activity, "native_backup", ProcessorCallback(null, 13))
            }
        }

        val pool = adsPool
        // The pooled ad is shown on the main thread through ShowAdCoroutine, which receives
        // skipFirst, the delay, preload and backupAvailable.
        if (pool.containsKey(resolvedUnitId)) {
            Log.d("NovaPreloadInterstitial", "show: adsPool contain key $resolvedUnitId ")
            // A key mapped to null counts as no ad: the callback runs and show ends.
            val ad = pool[resolvedUnitId] ?: run {
                callback.run()
                return
            }
            GlobalScope.launch(
                Dispatchers.Main,
                block = ShowAdCoroutine(
                    skipFirst,
                    delayMs,
                    activity,
                    ad,
                    this,
                    preload,
                    unitId,
                    backupAvailable,
                    callback,
                    resolvedUnitId
                )
            )
        } else {
            if (AdConfigManager.instance == null) {
                AdConfigManager.instance = AdConfigManager(activity)
            }
            // With nothing pooled, an enabled placement may start a fresh preload with no callback
            // and then tries the backup interstitial; otherwise the callback runs.
            val placementEnabled = AdConfigManager.instance!!.session?.units?.get(unitId)?.enabled ?: false
            if (placementEnabled) {
                Log.d("NovaPreloadInterstitial", "showBackup: ")

                if (preload)
                    preload(activity, unitId, null)
                showBackupInterstitialInNeed(activity, backupAvailable, callback)
            } else {
                Log.d("NovaPreloadInterstitial", "no ads loaded: ")
                callback.run()
            }
        }
    }

    // ── SHOW BACKUP (when no primary ad is pooled) ──────────────────────────
    fun showBackupInterstitialInNeed(activity: Activity, hadBackupPref: Boolean, callback: Runnable) {
        // Failures here are reported through listener.onShowFailed rather than by running the
        // callback directly.
        val listener = InterstitialCallback(activity, hadBackupPref, callback)
        Log.d("InterstitialAds", "showBackupInterstitialInNeed")
        if (backupPlacementKey.isNotEmpty() && adsPool.containsKey(backupPlacementKey)) {
            Log.d("InterstitialAds", "showBackupInterstitialInNeed success $backupPlacementKey")

            if (AdConfigManager.instance == null) {
                AdConfigManager.instance = AdConfigManager(activity)
            }
            val manager = AdConfigManager.instance!!
            val pool = manager.session?.units
            val ad = adsPool[backupPlacementKey] ?: run {
                listener.onShowFailed("No ad loaded")
                return
            }

            // Delay and skipFirst come from the full_backup unit and default to 1000 ms and false.
            // Example: delaySeconds 3 gives 3000 ms.
            val backupUnit = pool?.get("full_backup")
            val skipFirst = backupUnit != null && backupUnit.skipFirst
            val delayMs = if (backupUnit != null) (backupUnit.delaySeconds * 1000L) else 1000L
            val intervalMs = (adConfigManager.session?.banner?.intervalSeconds ?: 30) * 1000L

            // The interval is checked again because this method can be called without going
            // through show.
            if (System.currentTimeMillis() - lastShowTime < intervalMs) {
                listener.onShowFailed("Interval does not matches")
                return
            }
            GlobalScope.launch(
                Dispatchers.Main,
                block = ShowBackupCoroutine(
                    skipFirst,
                    delayMs,
                    activity,
                    ad,
                    this,
                    hadBackupPref,
                    listener
                )
            )
            return
        }
        // Reached when backupPlacementKey is empty or has no pooled ad.
        listener.onShowFailed("No ad loaded")
    }

    // ── DIRECT SHOW ─────────────────────────────────────────────────────────
    fun showDirect(activity: Activity, unitId: String, preload: Boolean, callback: Runnable) {
        // Unlike show, no readiness, enablement or interval check happens here; the enabled flag
        // is passed to ShowDirectCoroutine to decide.
        Log.d("InterstitialAds", "show direct $unitId")
        if (AdConfigManager.instance == null) {
            AdConfigManager.instance = AdConfigManager(activity)
        }
        // A unit missing from the session falls back to DEFAULT_UNIT_HB; only a missing session or
        // unit map gives null, which yields a 1000 ms delay, skipFirst false and disabled.
        val adConfig = AdConfigManager.instance!!.session?.units?.getOrDefault(
            unitId, DefaultConfigHolder.DEFAULT_UNIT_HB
        )
        val configDelay = (adConfig?.delaySeconds ?: 1) * 1000L
        val skipFirst = adConfig?.skipFirst ?: false
        val isEnable = adConfig?.enabled ?: false
        GlobalScope.launch(
            Dispatchers.Main,
            block = ShowDirectCoroutine(activity, callback, adConfig, isEnable, skipFirst, configDelay, this, unitId, preload)
        )
    }

    companion object {
        /**
         * Returns true if a backup native ad for the placement is already loaded.
         */
        @JvmStatic
        fun hasBackupAd(activity: Activity, unitId: String): Boolean {
            // Requires a ready config and an enabled placement with a non-empty backupKey; then a
            // cached backupKey entry wins, and native_backup counts only if it is both configured
            // and cached.
            if (AdConfigManager.instance == null) {
                AdConfigManager.instance = AdConfigManager(activity)
            }
            val cm = AdConfigManager.instance!!
            if (!cm.isReady) return false
            val unit = cm.session?.units?.get(unitId) ?: return false
            val backupKey = unit.backupKey ?: ""
            if (!unit.enabled || backupKey.isEmpty()) return false
            if (BackupAdManager.instance == null) {
                BackupAdManager.instance = BackupAdManager(activity)
            }
            val bm = BackupAdManager.instance!!
            if (bm.cache.has(backupKey)) return true
            if (cm.session?.units?.get("native_backup") == null) return false
            if (BackupAdManager.instance == null) {
                BackupAdManager.instance = BackupAdManager(activity)
            }
            val nativeBm = BackupAdManager.instance!!
            return nativeBm.cache.has("native_backup")
        }


        /**
         * Shows the cached backup native for the placement through AdSessionPlacement. Unlike
         * hasBackupAd, it checks the backup unit's own enabled flag rather than the placement's.
         * When nothing qualifies it returns without running the callback, and the later steps of
         * show can still end the show.
         */
        @JvmStatic
        fun showBackupNative(activity: Activity, unitId: String, callback: Runnable) {
            if (AdConfigManager.instance == null) {
                AdConfigManager.instance = AdConfigManager(activity)
            }
            val cm = AdConfigManager.instance!!
            val backupKey = cm.session?.units?.get(unitId)?.backupKey ?: ""
            val placement = AdSessionPlacement(activity, backupKey)
            if (AdConfigManager.instance == null) {
                AdConfigManager.instance = AdConfigManager(activity)
            }
            val cm2 = AdConfigManager.instance!!
            val backupUnit = cm2.session?.units?.get(backupKey)
            val hasBackup = if (backupUnit != null && backupUnit.enabled) {
                if (BackupAdManager.instance == null) {
                    BackupAdManager.instance = BackupAdManager(activity)
                }
                val bm = BackupAdManager.instance!!
                if (bm.cache.has(backupKey)) true
                else {
                    val nativeBackup = cm2.session?.units?.get("native_backup")
                    if (nativeBackup != null) {
                        if (BackupAdManager.instance == null) {
                            BackupAdManager.instance = BackupAdManager(activity)
                        }
                        BackupAdManager.instance!!.cache.has("native_backup")
                    } else false
                }
            } else false
            if (hasBackup) {
                placement.show(activity, ActionCallback(callback))
            }
        }
    }
}
