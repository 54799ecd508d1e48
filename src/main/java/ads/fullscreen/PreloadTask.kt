/*
 * Runs one of several deferred jobs as a Runnable. The primary constructor stores five untyped
 * slots and a kind selector, and run() casts those slots to whatever the chosen branch expects.
 * Kind 0 drives splash start-up: it loads the splash banner into a fragment's container, preloads
 * each placement family found in the AdConfigManager session, then starts the splash ad according
 * to its type. Kind 1 shows a cached native ad, kind 9 fetches a key JSON and wakes a waiting
 * thread, and the other kinds forward their slots to static helpers. Each kind reads the slots in
 * its own order, so a caller must put every argument where the matching branch casts it.
 */
package ads.fullscreen

import ads.app.AppContext
import ads.bridge.BackupAdCache
import ads.bridge.DelayedAction
import ads.callback.AdCallback
import ads.config.AdConfigManager
import ads.config.AdType
import ads.config.AdUnitConfig
import ads.config.BannerConfig
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import auth.PublicKeyFetcher
import com.applovin.impl.C3_2
import com.applovin.impl.ie
import com.applovin.impl.la_2
import com.applovin.impl.ma_2
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.y4_2
import com.veltelix.ads.NativeAdView
import com.inmobi.media.N1_2
import com.inmobi.media.S1_2
import com.inmobi.media.T1_2
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.vungle.ads.internal.protos.Sdk
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import tasks.DeferredTask
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

// Runnable dùng chung cho nhiều tác vụ; giá trị kind chọn nhánh chạy trong run()
class PreloadTask  constructor(val owner: Any?, val fragment: Any?, val placementKey: Any?, val handler: Any?, val view: Any?, val kind: Int) : Runnable {

    /**
     * Builds a kind 1 task. Its parameters take placementKey before fragment, and it passes them
     * to the primary constructor in the order fragment, placementKey. That way the cache, key,
     * fragment, handler and view land in the slots that branch 1 casts.
     */
    constructor(owner: BackupAdCache, placementKey: String, fragment: Fragment, handler: Handler, view: NativeAdView) :
        this(owner, fragment, placementKey, handler, view, 1)

    /**
     * Picks a branch by kind, and any value not matched by 0 through 9 falls to the else branch. A
     * slot whose runtime type doesn't match its cast throws ClassCastException out of run(), and
     * nothing in this method catches that.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // In kind 0 the placementKey slot carries the banner container, the handler slot
                // carries the FragmentActivity and the view slot carries the caller's AdCallback.
                // Every preload after the banner step uses that activity, not the fragment's.
                val advertisement = owner as BackupAdManager
                val fragment = fragment as androidx.fragment.app.Fragment
                val activity = handler as androidx.fragment.app.FragmentActivity
                val adCallback = view as AdCallback
                val parentContainer = placementKey as LinearLayout
                try {
                    // The banner step is skipped when the fragment is detached, not added or
                    // hidden, or has no activity. The preload sections below run anyway.
                    if (!(fragment.isDetached || !fragment.isAdded || fragment.isHidden)) {
                        val fragmentActivity = fragment.activity
                        if (fragmentActivity != null) {
                            // AdConfigManager.instance is created lazily from whichever activity
                            // is at hand. Every read in this branch repeats the null check first,
                            // so the !! that follows always finds an instance.
                            if (AdConfigManager.instance == null) {
                                AdConfigManager.instance = AdConfigManager(fragmentActivity)
                            }
                            val adsEnabled = AdConfigManager.instance!!.isEnabled()
                            if (AdConfigManager.instance == null) {
                                AdConfigManager.instance = AdConfigManager(fragmentActivity)
                            }
                            val splashPlacements = AdConfigManager.instance!!.session()?.placements as Map<*, *>?
                            val bannerSplashEnabled = (splashPlacements?.get("banner_splash") as AdUnitConfig?)?.enabled == true
                            if (adsEnabled && bannerSplashEnabled) {
                                // Cleared before each banner request for this placement.
                                advertisement.bannerSplashLoaded = false
                                // The shimmer is built on the container and is later passed to
                                // SplashBannerCallback together with the fragment, the manager,
                                // the activity and the container.
                                val dummyView = BackupAdManager.createShimmer(parentContainer)
                                val placeholderView = LinearLayout(parentContainer.context)
                                val parentParam = parentContainer.layoutParams
                                placeholderView.layoutParams = parentParam
                                // This replaces the params copied from the container on the line
                                // above, so the new child is always full width with wrap-content
                                // height.
                                placeholderView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                parentContainer.addView(placeholderView)
                                // The banner loads into the new child layout, not into the
                                // container itself. The container keeps its own views and layout
                                // params.
                                advertisement.loadBanner(
                                    fragmentActivity,
                                    placeholderView,
                                    "banner_splash",
                                    SplashBannerCallback(dummyView, fragment, advertisement, fragmentActivity, parentContainer)
                                )
                            } else {
                                // INVISIBLE hides the container but keeps its space in the layout.
                                parentContainer.visibility = View.INVISIBLE
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in the banner step is printed and swallowed, so the preload
                    // sections still run.
                    e.printStackTrace()
                }
                if (AdConfigManager.instance == null) {
                    AdConfigManager.instance = AdConfigManager(activity)
                }
                Log.d("TAG::", "loadDefaultAds: ${AdConfigManager.instance!!.session()?.toJson()}")
                val interstitials = advertisement.interstitialAds()
                Log.d("VeltelixPreloadInterstitial", "start loadRemainingInterstitial")
                if (AdConfigManager.instance == null) {
                    AdConfigManager.instance = AdConfigManager(activity)
                }
                val configManager = AdConfigManager.instance!!
                val isEnabled = configManager.isEnabled()

                // This empty map is the fallback for every section whose session or placements map
                // is null. With it, that section's filtering loop runs zero times and it logs "No
                // ad unit to load".
                val defaultConfig = emptyMap<Any?, Any?>()
                if (!isEnabled) {
                    Log.d("VeltelixPreloadInterstitial", "loadRemainingInterstitial start ad config not enable")
                } else {
                    val session = configManager.session()
                    val configMap = (session?.placements as Map<*, *>?) ?: defaultConfig

                    // Lấy splash config
                    val splashId = (configMap["splash"] as AdUnitConfig?)?.unitId

                    // Lấy tất cả unitId interstitial
                    val linkedSet = LinkedHashSet<String>()
                    // Gathers the placement keys starting with full, in the placements map's
                    // iteration order. The next steps drop any key whose unit id equals the splash
                    // unit id.
                    val linkedHashMap = LinkedHashMap<Any?, Any?>()
                    for (entry in configMap) {
                        // Every key in placements is assumed to be a String. A non-String key
                        // throws here, and because this is outside the try block it ends run().
                        val unitId = entry.key as String
                        // Keys keep the placement map's iteration order. Matching is done by
                        // startsWith on the key with "full".
                        if (unitId.startsWith("full", false)) {
                            linkedHashMap.put(entry.key, entry.value)
                        }
                    }
                    val interstitialIds = ArrayList<String>(linkedHashMap.size)
                    for (entry in linkedHashMap.entries) {
                        interstitialIds.add(entry.key as String)
                    }
                    // Duyệt từng unitId
                    interstitialIds.forEach { unitId ->
                        val config = configMap[unitId] as AdUnitConfig?
                        val adUnitId = config?.unitId
                        // Example: with splash on unit A, full_home on unit A and full_exit on
                        // unit B, only full_exit is preloaded. If there is no splash entry,
                        // splashId is null, so a full key whose config is missing also matches and
                        // is skipped.
                        if (adUnitId != splashId) linkedSet.add(unitId)
                    }

                    if (linkedSet.isEmpty()) {
                        Log.d("VeltelixPreloadInterstitial", "loadRemainingInterstitial: No ad unit to load")
                    } else {
                        for (unitId in linkedSet) {
                            // Each call receives the placement key, not the unit id, and no
                            // completion callback.
                            interstitials.preload(activity, unitId, null)
                        }
                    }
                }
                // full_backup is stored as the backup key and preloaded on every kind 0 run, even
                // when ads are disabled or no full placements exist.
                val backupInterstitials = advertisement.interstitialAds()
                val backupId = "full_backup"
                backupInterstitials.backupPlacementKey = backupId
                backupInterstitials.preload(activity, backupId, null)
                // Native section. Keys starting with native or fsn are preloaded in map order.
                // Passing false to startsWith makes the match case sensitive, so Native_home is
                // not picked up.
                val nativeAds = advertisement.cache
                Log.d("TAG::", "start loadRemainingNative")
                if (AdConfigManager.instance == null) {
                    AdConfigManager.instance = AdConfigManager(activity)
                }
                val nativeConfigManager = AdConfigManager.instance!!
                if (!nativeConfigManager.isEnabled()) {
                    Log.d("TAG::", "loadRemainingNative start ad config not enable")
                } else {
                    val session = nativeConfigManager.session()
                    val configMap = (session?.placements as Map<*, *>?) ?: defaultConfig

                    // Lọc các unitId theo "native" hoặc "fsn"
                    val linkedHashMap = LinkedHashMap<Any?, Any?>()
                    for (entry in configMap.entries) {
                        val unitId = entry.key as String
                        // The two prefixes don't overlap, so each matching key is added once.
                        if (unitId.startsWith("native", false) || (entry.key as String).startsWith("fsn", false)) {
                            linkedHashMap.put(entry.key, entry.value)
                        }
                    }
                    val unitIds = ArrayList<String>(linkedHashMap.size)
                    for (entry in linkedHashMap.entries) {
                        unitIds.add(entry.key as String)
                    }
                    val mutableUnitIds = unitIds.toMutableList()
                    if (mutableUnitIds.isEmpty()) {
                        Log.d("TAG::", "loadRemainingNative: No ad unit to load")
                    } else {
                        for (unitId in mutableUnitIds) {
                            // Native preloads also pass the placement key and a null callback.
                            nativeAds.preload(activity, unitId, null)
                        }
                    }
                }
                // native_backup is recorded and preloaded whatever the config state, just like
                // full_backup above.
                nativeAds.backupKey = "native_backup"
                nativeAds.preload(activity, "native_backup", null)

                // Reward section. Each placement starting with reward goes through a chain of
                // checks, and a failed check reports through that placement's LoadCallback without
                // stopping the loop.
                val rewardManager: RewardAdManager = advertisement.rewardAds.value
                Log.d("TAG::", "start loadRemainingReward")
                if (AdConfigManager.instance == null) {
                    AdConfigManager.instance = AdConfigManager(activity)
                }
                val configManager2 = AdConfigManager.instance!!
                if (!configManager2.isEnabled()) {
                    Log.d("TAG::", "loadRemainingReward start ad config not enable")
                } else {
                    val session2 = configManager2.session()
                    val configMap = (session2?.placements as Map<*, *>?) ?: defaultConfig

                    // Lọc các key theo "reward"
                    val linkedHashMap = LinkedHashMap<Any?, Any?>()
                    for (entry in configMap.entries) {
                        val unitId = entry.key as String
                        if (unitId.startsWith("reward", false)) {
                            linkedHashMap.put(entry.key, entry.value)
                        }
                    }
                    val unitIds = ArrayList<String>(linkedHashMap.size)
                    for (entry in linkedHashMap.entries) {
                        unitIds.add(entry.key as String)
                    }
                    val mutableUnitIds = unitIds.toMutableList()
                    if (mutableUnitIds.isEmpty()) {
                        Log.d("TAG::", "loadRemainingReward: No ad unit to load")
                    } else {
                        for (unitId in mutableUnitIds) {
                            // A fresh LoadCallback is made for each placement, so every rejection
                            // or load result is reported per key.
                            val callback = LoadCallback()
                            Log.d("TAG::", "reward load: $unitId")
                            if (AdConfigManager.instance == null) {
                                AdConfigManager.instance = AdConfigManager(activity)
                            }
                            val configManager3 = AdConfigManager.instance!!
                            val session3 = configManager3.session()
                            val configMap2 = session3?.placements as Map<*, *>?

                            val adUnitConfig = configMap2?.get(unitId) as AdUnitConfig?
                            val isEnabled2 = adUnitConfig?.enabled ?: false
                            // A missing config gives enabled false and an empty unit id. Either
                            // one sends the placement to the Placement not Enable failure below.
                            val adUnitId = adUnitConfig?.unitId ?: ""

                            if (isEnabled2 && adUnitId.isNotEmpty()) {
                                val adManager = rewardManager.configManager
                                val session4 = adManager.session()
                                // The reward manager's own configManager is checked here,
                                // separately from the singleton read above. A null session or a
                                // disabled config fails every reward placement with the same
                                // message.
                                if (session4 == null || !adManager.isEnabled()) {
                                    callback.onFailed("load ad error, Ads does not config")
                                } else {
                                    val adCollections = session4.adCollections as Map<*, *>?
                                    val ads = when {
                                        adUnitId.isEmpty() -> null
                                        // The unit id must be a key of adCollections. Its value is
                                        // taken as a list of entries to pass to the loader, and an
                                        // absent key leads to the collection-not-found failure.
                                        adCollections != null && adCollections.containsKey(adUnitId) -> adCollections[adUnitId]!! as List<*>
                                        else -> null
                                    }
                                    if (ads == null) {
                                        callback.onFailed("load ad error, Ads collection was not found")
                                    } else {
                                        // The entries are copied into a new ArrayList before
                                        // emptiness is checked and before they go to load.
                                        val adList = ArrayList(ads)
                                        if (adList.isEmpty()) {
                                            callback.onFailed("load ad error, Ads units is empty")
                                        } else {
                                            val adStorage = rewardManager.loadedAds
                                            // A unit id already in loadedAds, or still in
                                            // loadingUnits, is refused. The same unit is not
                                            // requested again while it is stored or in flight.
                                            if (adStorage.containsKey(adUnitId)) {
                                                callback.onFailed("load add error, Ads already loaded")
                                            } else {
                                                val loadingSet = rewardManager.loadingUnits
                                                if (loadingSet.contains(adUnitId)) {
                                                    "load: $unitId has unit $adUnitId".let {
                                                        Log.d("TAG::", "$it - Reject loading already in progress ")
                                                    }
                                                    callback.onFailed("load add error, loading already in progress")
                                                } else {
                                                    // RewardLoadCallback gets the manager and unit id
                                                    // together with this placement's callback.
                                                    rewardManager.load(activity, adUnitId, adList, RewardLoadCallback(rewardManager, adUnitId, callback))
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                Log.d("TAG::", "load: $unitId Placement not Enable")
                                callback.onFailed("Placement not Enable")
                            }
                        }
                    }
                }


                // Inter-reward section. It selects keys starting with inter_reward and runs the
                // same checks as the reward section, but a rejected placement just continues to
                // the next one. Its LoadCallback is only reached through the loader.
                val interRewardManager : InterRewardAdManager = advertisement.interRewardAds.value
                Log.d("TAG::", "start loadRemainingRewardInter")
                if (AdConfigManager.instance == null) {
                    AdConfigManager.instance = AdConfigManager(activity)
                }
                val configManager4 = AdConfigManager.instance!!
                if (!configManager4.isEnabled()) {
                    Log.d("TAG::", "loadRemainingReward start ad config not enable")
                } else {
                    val session5 = configManager4.session()
                    val configMap3 = (session5?.placements as Map<*, *>?) ?: defaultConfig

                    val linkedHashMap3 = LinkedHashMap<Any?, Any?>()
                    for (entry in configMap3.entries) {
                        val unitId = entry.key as String
                        // Keys that start with reward don't start with inter_reward, so the two
                        // sections never pick the same key.
                        if (unitId.startsWith("inter_reward", false)) {
                            linkedHashMap3.put(entry.key, entry.value)
                        }
                    }
                    val unitIds2 = ArrayList<String>(linkedHashMap3.size)
                    for (entry in linkedHashMap3.entries) {
                        unitIds2.add(entry.key as String)
                    }
                    val mutableUnitIds2 = unitIds2.toMutableList()
                    if (mutableUnitIds2.isEmpty()) {
                        Log.d("TAG::", "loadRemainingInterstitial: No ad unit to load")
                    } else {
                        for (unitId in mutableUnitIds2) {
                            val callback = LoadCallback()
                            if (AdConfigManager.instance == null) {
                                AdConfigManager.instance = AdConfigManager(activity)
                            }
                            val configManager5 = AdConfigManager.instance!!
                            val session6 = configManager5.session()
                            val configMap4 = session6?.placements as Map<*, *>?

                            val adUnitConfig2 = configMap4?.get(unitId) as AdUnitConfig?
                            val isEnabled3 = adUnitConfig2?.enabled ?: false
                            val adUnitId2 = adUnitConfig2?.unitId ?: ""

                            if (isEnabled3 && adUnitId2.isNotEmpty()) {
                                val adManager5 = interRewardManager.configManager
                                val session7 = adManager5.session()
                                if (session7 == null || !adManager5.isEnabled()) {
                                    // With no session or a disabled manager config, every
                                    // inter-reward placement is skipped without a callback.
                                    continue
                                } else {
                                    val adCollections = session7.adCollections as Map<*, *>?
                                    val proxies = when {
                                        adUnitId2.isEmpty() -> null
                                        adCollections != null && adCollections.containsKey(adUnitId2) -> adCollections[adUnitId2]!! as List<*>
                                        else -> null
                                    }
                                    // A missing collection or an empty one skips the placement
                                    // quietly.
                                    if (proxies == null) continue
                                    val proxyList = ArrayList(proxies)
                                    if (proxyList.isEmpty()) continue

                                    val cache = interRewardManager.loadedAds
                                    if (cache.containsKey(adUnitId2)) {
                                        "Ads already loaded ".let { it.plus(unitId)}
                                        continue
                                    }

                                    val set4 = interRewardManager.loadingUnits
                                    if (set4.contains(adUnitId2)) {
                                        unitId.let { it.plus(" is loading")}
                                        continue
                                    }

                                    // Start loading the ad
                                    interRewardManager.load(activity, adUnitId2, proxyList, OpenAdLoader(interRewardManager, adUnitId2, callback))
                                }
                            } else {
                                Log.d("TAG::", "load: $unitId Placement not Enable")
                                continue
                            }
                        }
                    }
                }

                // Banner section. It runs only when the session exists and its bannerConfig has
                // preloadEnabled set. It then loads every key starting with banner, and
                // banner_splash matches that prefix too.
                val bannerAdManager: BannerAdManager = advertisement.bannerAds.value
                if (AdConfigManager.instance == null) {
                    AdConfigManager.instance = AdConfigManager(activity)
                }
                val configManager5 = AdConfigManager.instance!!
                val session8 = configManager5.session()
                if (session8 != null) {
                    val bannerConfig = session8.bannerConfig as BannerConfig?
                    if (bannerConfig != null) {
                        if (bannerConfig.preloadEnabled) {
                            Log.d("TAG::", "start loadRemainingBanner")
                            if (AdConfigManager.instance == null) {
                                AdConfigManager.instance = AdConfigManager(activity)
                            }
                            val configManager6 = AdConfigManager.instance!!
                            if (!configManager6.isEnabled()) {
                                Log.d("TAG::", "loadRemainingBanner start ad config not enable")
                            } else {
                                val session9 = configManager6.session()
                                val configMap5 = (session9?.placements as Map<*, *>?) ?: defaultConfig

                                val linkedHashMap5 = LinkedHashMap<Any?, Any?>()
                                for (entry in configMap5.entries) {
                                    val unitId = entry.key as String
                                    if (unitId.startsWith("banner", false)) {
                                        linkedHashMap5.put(entry.key, entry.value)
                                    }
                                }
                                val unitIds5 = ArrayList<String>(linkedHashMap5.size)
                                for (entry in linkedHashMap5.entries) {
                                    unitIds5.add(entry.key as String)
                                }
                                val mutableUnitIds5 = unitIds5.toMutableList()
                                if (mutableUnitIds5.isEmpty()) {
                                    Log.d("TAG::", "loadRemainingBanner: No ad unit to load")
                                } else {
                                    for (unitId in mutableUnitIds5) {
                                        // Banner loads take only the activity and the placement
                                        // key.
                                        bannerAdManager.load(activity, unitId)
                                    }
                                }
                            }
                        }
                    }
                }
                // Open placements are preloaded only when the splash type is not OPEN. With an
                // OPEN splash, the splash switch below requests the splash open ad through the
                // same provider instead.
                val splashType = BackupAdManager.splashAdType(activity)
                val openAdProvider = OpenAdLoader.provider
                if (splashType != AdType.OPEN) {
                    openAdProvider.getLoader(activity)
                    // AppContext.instance must already be set, or the !! throws here before any
                    // open preload starts.
                    val lifecycleObserver = AppContext.instance!!
                    ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
                    val openAdController = openAdProvider.getLoader(activity)
                    Log.d("TAG::", "start loadDefaultOpenAds")
                    if (AdConfigManager.instance == null) {
                        AdConfigManager.instance = AdConfigManager(activity)
                    }
                    val configManager7 = AdConfigManager.instance!!
                    if (!configManager7.isEnabled()) {
                        Log.d("TAG::", "loadDefaultOpenAds start ad config not enable")
                    } else {
                        val session10 = configManager7.session()
                        val configMap6 = (session10?.placements as Map<*, *>?) ?: defaultConfig

                        val linkedHashMap6 = LinkedHashMap<Any?, Any?>()
                        for (entry in configMap6.entries) {
                            val unitId = entry.key as String
                            // Every key starting with open is loaded through the controller with a
                            // null callback.
                            if (unitId.startsWith("open", false)) {
                                linkedHashMap6.put(entry.key, entry.value)
                            }
                        }
                        val unitIds6 = ArrayList<String>(linkedHashMap6.size)
                        for (entry in linkedHashMap6.entries) {
                            unitIds6.add(entry.key as String)
                        }
                        val mutableUnitIds6 = unitIds6.toMutableList()
                        if (mutableUnitIds6.isEmpty()) {
                            Log.d("TAG::", "loadDefaultOpenAds: No ad unit to load")
                        } else {
                            for (unitId in mutableUnitIds6) {
                                openAdController.load(null, unitId)
                            }
                        }
                    }
                }
                // splashAction wraps the caller's AdCallback with the argument 5. It is assigned
                // before the switch so the fallback branch can run it straight away.
                advertisement.splashAction = DelayedAction(adCallback, 5)
                val type = BackupAdManager.splashAdType(activity)
                // INTERSTITIAL runs SplashRunnable kind 0 at once when the splash interstitial is
                // ready, and otherwise passes it as the callback of the splash preload. OPEN sets
                // isOpenSplash and loads splash through the open loader. Any other type clears
                // isOpenSplash and runs splashAction directly. The INTERSTITIAL path leaves
                // isOpenSplash unchanged.
                when (type) {
                    AdType.INTERSTITIAL -> {
                        val interstitialCallback = SplashRunnable(advertisement, activity, 0)
                        if (advertisement.isSplashInterstitialReady()) {
                            interstitialCallback.run()
                        } else {
                            advertisement.interstitialAds().preload(activity, "splash", interstitialCallback)
                        }
                    }
                    AdType.OPEN -> {
                        advertisement.isOpenSplash = true
                        val openCallback = SplashRunnable(advertisement, activity, 1)
                        // The open loader gets a DeferredTask holding SplashRunnable kind 1, the
                        // manager and the activity as its callback for the splash key.
                        val openTask = DeferredTask(27, openCallback, advertisement, activity)
                        val ctrl = openAdProvider.getLoader(activity)
                        ctrl.load(openTask, "splash")
                    }
                    else -> {
                        advertisement.isOpenSplash = false
                        val delayedAction = advertisement.splashAction
                        if (delayedAction != null) {
                            delayedAction.run()
                        }
                    }
                }
            }

            // Kind 1 shows a native ad only if the cache has the requested key or its backupKey.
            // Otherwise the task does nothing.
            1 -> {
                val cache = owner as BackupAdCache
                val key = placementKey as String
                val fragment = fragment as Fragment
                val handler = handler as Handler
                val view = view as NativeAdView

                // backupKey must hold a String by the time this runs, because the cast rejects
                // null.
                if (cache.has(key) || cache.has(cache.backupKey as String)) {
                    cache.show(fragment, handler, key, view, false)
                }
            }

            2 -> {
                // Kind 2 hands the slots to the static helper in the order owner, fragment,
                // placementKey, handler, view. The handler slot is passed on without a cast.
                val ma = owner as ma_2
                val la = placementKey as la_2
                val activity = fragment as String
                val str = handler
                val jsonObject = view as JSONObject
                ma_2.a(ma, activity, la, str, jsonObject)
            }

            3 -> {
                // Kind 3 forwards in the same slot order. The handler slot must be an Activity and
                // the view slot the listener type cast below.
                val service = owner as MediationServiceImpl
                val adInfo = fragment as ie
                val mediatedAd = placementKey as com.applovin.impl.mediation.g_2
                val activity = handler as Activity
                val listener = view as com.applovin.impl.mediation.ads.a_2.a_3
                MediationServiceImpl.f(service, adInfo, mediatedAd, activity, listener)
            }

            4 -> {
                // Kind 4 forwards owner, fragment, placementKey, handler and view in that order.
                // The handler slot must hold a ViewTreeObserver.
                val y4 = owner as y4_2
                val mediationAdView = fragment as View
                val closeBtn = placementKey as FrameLayout
                val vto = handler as ViewTreeObserver
                val listener = view as C3_2
                y4_2.i(y4, mediationAdView, closeBtn, vto, listener)
            }

            5 -> {
                // Kind 5 forwards the client, the URL string, the request body, the Handler and
                // the listener to PersonalizeApiClient.b in that order.
                val client = owner as PersonalizeApiClient
                val url = fragment as String
                val body = placementKey as PersonalizeRequest
                val handler = handler as Handler
                val listener = view as PersonalizeApiClient.OnCompleteListener
                PersonalizeApiClient.b(client, url, body, handler, listener)
            }

            6 -> {
                // In kind 6 every slot except owner must be a String, and they are forwarded in
                // slot order.
                val error = owner as Sdk.SDKError.b_2
                val tag = fragment as String
                val time = placementKey as String
                val serverUrl = handler as String
                val path = view as String
                com.vungle.ads.m.a(error, tag, time, serverUrl, path)
            }

            7 -> {
                // Kind 7 expects a Context in owner and a String in fragment, then forwards all
                // five slots in slot order.
                val context = owner as Context
                val name = fragment as String
                val loader = placementKey as com.vungle.ads.internal.l
                val sdkCallback = handler as com.vungle.ads.B_2
                val listener = view as Wa.f_2
                com.vungle.ads.internal.l.c(context, name, loader, sdkCallback, listener)
            }

            8 -> {
                // In kind 8 the placementKey slot holds the Handler and the handler slot holds the
                // listener, unlike kind 5.
                val client = owner as S1_2
                val info = fragment as N1_2
                val callbackHandler = placementKey as Handler
                val listener = handler as T1_2
                val webView = view as WebView
                S1_2.a(client, info, callbackHandler, listener, webView)
            }

            9 -> {
                // Kind 9 fetches the URL held in owner, parses the body as one JSON object and
                // stores the value under kid in the shared ObjectRef.
                val openIdKeyUrl = owner as URL
                val result = fragment as Ref.ObjectRef<String?>
                val kid = placementKey as String
                val lock = handler as ReentrantLock
                val condition = view as Condition

                val connection = openIdKeyUrl.openConnection() as HttpURLConnection
                try {
                    val inputStream = connection.getInputStream()
                    val reader = InputStreamReader(inputStream, Charsets.UTF_8)
                    // readText reads the whole response body into memory as UTF-8 text, through an
                    // 8192-char buffer.
                    val response = BufferedReader(reader, 8192).readText()
                    connection.inputStream.close()
                    val jsonObject = JSONObject(response)
                    // optString returns an empty string when kid is absent, so after a successful
                    // parse result.element is never null, even for an unknown kid. On any failure
                    // the element keeps whatever it held before.
                    result.element = jsonObject.optString(kid)
                } catch (e: Exception) {
                    // getInputStream throws for error status codes, and a body that is not a JSON
                    // object throws in the parser. Both end up here and are only logged under the
                    // PublicKeyFetcher class name.
                    val classname = PublicKeyFetcher::class.java.name
                    val exceptionMsg = e.message ?: "Error getting public key"
                    Log.d(classname, exceptionMsg)
                } finally {
                    // The finally block disconnects first, then signals.
                    connection.disconnect()
                    // Condition.signal requires the lock that owns the condition, hence lock
                    // before signal and unlock in an inner finally. One thread waiting on this
                    // condition is woken whether the fetch succeeded or failed.
                    lock.lock()
                    try {
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }

            else -> {
                // Fallback for every kind not listed above. Here the placementKey slot holds the
                // Handler and the handler slot holds the String key, and both go to showNativeAd
                // with the fragment and the NativeAdView.
                val advertisement = owner as BackupAdManager
                val targetFragment = fragment as Fragment
                val adHandler = placementKey as Handler
                advertisement.showNativeAd(targetFragment, adHandler, handler as String, view as NativeAdView)
            }
        }
    }
}
