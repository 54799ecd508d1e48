/*
 * Runs one of many deferred jobs as a Runnable: an integer kind picks the job, and four untyped
 * slots (target, payload, extra, extra2) carry its arguments. The secondary constructors only
 * reorder their arguments into those slots, and two of them fix the kind, to 4 for SDK startup and
 * to 25. run casts each slot back to the type its branch expects, so a task must be built with the
 * argument layout of its kind. Its own branches cover ad loading, ad callbacks, SDK startup, audio
 * track release, event scheduling, remote ad config and click prediction. The remaining kinds hand
 * the four slots to static helpers of ad and tracking libraries.
 */
package ads.bridge

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioTrack
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import adcallbacks.AdUnitCallback
import adconfig.AdConfigManager
import adconfig.BannerConfig
import adevents.AdLoadedEvent
import adresults.AdResultError
import adunits.AdUnit
import adunits.BannerAdUnit
import audio.AudioOutput
import androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig
import ads.callback.AdCallback
import crashguard.CrashGuard
import eventprediction.ClickPredictor
import eventprediction.EventLogger
import eventprediction.FeatureExtractor
import eventstore.EventStore
import nativeads.NativeAdSlot
import androidx.media3.exoplayer.audio.AudioSink
import predictionmodels.ModelManager
import predictionmodels.ModelTask
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import sdkerrors.SdkError
import storetasks.StoreTask
import transport.TransportContext
import transport.TransportEvent
import transportbackend.DefaultBackend
import transportcallbacks.ScheduleCallback
import transportscheduler.EventScheduler
import uitasks.UiCallbackTask

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.gc
import com.applovin.impl.la_2
import com.applovin.impl.ma_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.tb_2
import com.applovin.sdk.AppLovinAd
import com.veltelix.ads.NativeAdView
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.fc_2
import com.inmobi.media.m7_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.hq
import com.ironsource.iq
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.oq
import com.my.tracker.personalize.PersonalizeApiClient
import com.my.tracker.personalize.PersonalizeRequest
import com.my.tracker.personalize.PersonalizeResponse
import com.my.tracker.recsys.OfferRequest

import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

import org.json.JSONException
import org.json.JSONObject

/** Runnable that performs one of several deferred tasks, chosen by [kind]. */
class DispatchTask private constructor(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
    val extra: Any?,
    val extra2: Any?,
) : Runnable {

    /**
     * Builds a startup task with kind fixed to 4: dependencies go to target, the start callback to
     * payload, appId to extra and appSignature to extra2, matching the casts in the kind 4 branch.
     */
    constructor(
        dependencies: SdkDependencies,
        appId: String,
        appSignature: String,
        startCallback: com.google.ads.mediation.chartboost.d_2?,
    ) : this(4, dependencies, startCallback, appId, appSignature)

    /**
     * Keeps the arguments in slot order; only kind moves from the first position to the last.
     */
    constructor(target: Any?, payload: Any?, extra: Any?, extra2: Any?, kind: Int) :
        this(kind, target, payload, extra, extra2)

    /**
     * The fourth argument becomes extra and the third becomes extra2, so the caller passes extra2
     * before extra; the String? type of the fourth parameter sets this overload apart from the
     * previous one.
     */
    constructor(target: Any?, payload: Any?, extra2: Any?, extra: String?, kind: Int) :
        this(kind, target, payload, extra, extra2)

    /**
     * Here the String in second position goes to extra, while the third argument becomes payload.
     */
    constructor(target: Any?, extra: String?, payload: Any?, extra2: Any?, kind: Int) :
        this(kind, target, payload, extra, extra2)

    /**
     * Fixes kind to 25 and keeps the leading string in extra, so the kind 25 branch can pass it
     * first to m7_2.a again.
     */
    constructor(extra: String?, target: m7_2?, payload: JSONObject?, extra2: String?) :
        this(25, target, payload, extra, extra2)

    /**
     * Used for the ad callback kinds: ad goes to target, callback to payload, event to extra and
     * dispatcher to extra2. placement is accepted but not stored in any slot.
     */
    constructor(
        ad: AdUnit?,
        callback: AdUnitCallback?,
        placement: String?,
        event: Any?,
        dispatcher: AdCallbackDispatcher?,
        kind: Int,
    ) : this(kind, ad, callback, event, dispatcher)

    /**
     * Each branch gets its typed values back by casting the slots. A slot holding another type
     * throws ClassCastException, and so does a null slot cast to a non-null type. Any kind from 29
     * up, or any negative kind, takes the else branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Kind 0 loads an ad through the loader owned by the request handler, which is also
            // passed on to the load.
            0 -> {
                val ad = target as AdUnit
                val handler = payload as AdRequestHandler
                val location = extra as String
                val adMarkup = extra2 as String?
                val adLoader = handler.adLoader
                // Only banner units get a BannerViewSize, built from the unit viewed as a
                // ViewGroup plus its banner width and height. Every other unit loads with a null
                // size.
                if (ad is BannerAdUnit) {
                    adLoader.load(
                        location,
                        handler,
                        adMarkup,
                        BannerViewSize(ad as ViewGroup, ad.bannerWidth, ad.bannerHeight)
                    )
                } else {
                    adLoader.load(location, handler, adMarkup, null)
                }
            }

            // Kinds 1 to 3 share one shape. A null ad skips everything, and a null callback only
            // builds a text naming the ad through AdCallbackDispatcher.describe; no callback runs.
            1 -> {
                val ad = target as AdUnit?
                if (ad != null) {
                    val callback = payload as AdUnitCallback?
                    if (callback != null) {
                        // The optional error in extra is handed to onAdShown as it is, null
                        // included.
                        callback.onAdShown(extra as AdResultError?)
                    } else {
                        val message = "Callback missing for " + AdCallbackDispatcher.describe(ad) + " on onAdShown"
                    }
                }
            }

            2 -> {
                val ad = target as AdUnit?
                if (ad != null) {
                    val callback = payload as AdUnitCallback?
                    if (callback != null) {
                        // A new AdLoadedEvent wrapping the ad is built on each run.
                        callback.onAdLoaded(AdLoadedEvent(ad), extra as AdResultError?)
                    } else {
                        val message = "Callback missing for " + AdCallbackDispatcher.describe(ad) + " on onAdLoaded"
                    }
                }
            }

            3 -> {
                val ad = target as AdUnit?
                if (ad != null) {
                    val callback = payload as AdUnitCallback?
                    if (callback != null) {
                        // Click reports carry an SdkError, not an AdResultError, so extra must
                        // hold that type for kind 3.
                        callback.onAdClicked(extra as SdkError?)
                    } else {
                        val message = "Callback missing for " + AdCallbackDispatcher.describe(ad) + " on onAdClicked"
                    }
                }
            }

            // Kind 4 starts the SDK in three steps: identity first, then the shared context, then
            // the initializer under its own lock.
            4 -> {
                val dependencies = target as SdkDependencies
                val appId = extra as String
                val appSignature = extra2 as String
                val startCallback = payload as com.google.ads.mediation.chartboost.d_2?
                try {
                    // The 100 ms sleep blocks whichever thread runs this task before any identity
                    // work begins.
                    Thread.sleep(100L)
                    val identity = dependencies.identity
                    // Advertising info is loaded only when it is absent, and the identity state is
                    // updated only while its reference is empty, so a later run skips work that is
                    // already done.
                    if (identity.advertisingInfo == null) {
                        identity.loadAdvertisingInfo()
                    }
                    if ((identity.identityState.value as AtomicReference<*>).get() == null) {
                        identity.update(identity.context)
                    }
                } catch (e: Exception) {
                    Log.d("ChartboostApi", "startIdentity error $e")
                }
                // Runs outside the lock, after the identity step and before the initializer is
                // touched.
                SdkContext.shared.initialize(dependencies.context)
                val initializer = dependencies.sdkInitializer
                // Locking on the initializer serializes concurrent startup tasks, so only the
                // first one to get in sees started as false and runs the setup.
                synchronized(initializer) {
                    try {
                        // Each run wraps the current default handler in a new
                        // ChainedExceptionHandler, so two runs leave a chain of two wrappers ahead
                        // of the first handler.
                        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                        Thread.setDefaultUncaughtExceptionHandler(
                            ChainedExceptionHandler(defaultUncaughtExceptionHandler)
                        )
                        // The callback is queued even when the SDK has already started; it may be
                        // null and is wrapped in an AtomicReference.
                        initializer.startCallbacks.add(AtomicReference(startCallback))
                        if (initializer.started) {
                            val tag = SdkLog.TAG
                        } else {
                            // A session count above 1 marks this launch as not the first session.
                            if (initializer.session.count > 1) {
                                initializer.firstSession = false
                            }
                            // started is set before prepare and start, so it stays true even if
                            // either one throws into the catch below.
                            initializer.started = true
                            initializer.prepare()
                            // If prepare has already marked the SDK initialized, listeners get a
                            // null error and onInitialized runs. Otherwise start is called with
                            // the app id and signature.
                            if (initializer.initialized) {
                                initializer.notifyStarted(null)
                                initializer.initialized = true
                                initializer.onInitialized()
                            } else {
                                initializer.start(appId, appSignature)
                            }
                            // The COPPA warning appears only when no coppa consent is stored and
                            // initialization has not completed.
                            if (initializer.privacy.getConsent("coppa") == null && !initializer.initialized) {
                                Log.w(
                                    SdkLog.TAG,
                                    "COPPA is not set. If this app is child directed, please use \u00b4addDataUseConsent(android.content.Context, com.chartboost.sdk.Privacy.model.COPPA)\u00b4 to set the correct value."
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception inside the lock is logged, then reported to notifyStarted
                        // as an SdkError that wraps it.
                        SdkUtils.logError(SdkLog.TAG, "Cannot initialize Chartboost sdk due to internal error $e")
                        initializer.notifyStarted(SdkError(4, e, 1))
                    }
                }
            }

            // Kind 5 releases an AudioTrack, then notifies the listener and updates the shared
            // release bookkeeping.
            5 -> {
                val audioTrack = target as AudioTrack
                val listener = payload as AudioSink.Listener?
                val handler = extra as Handler?
                val config = extra2 as AudioTrackConfig?
                try {
                    // The finally block below runs even when flush or release throws, so the
                    // listener and the counter are still handled.
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The listener is notified only if the handler's looper thread is still alive;
                    // the notice is posted as DeferredTask kind 8 carrying the track config.
                    if (listener != null && handler!!.looper.thread.isAlive) {
                        handler.post(DeferredTask(8, listener, config))
                    }
                    // pendingReleaseCount is shared under releaseLock. With two pending releases,
                    // the first run takes it from 2 to 1 and keeps the executor. The second takes
                    // it to 0, shuts the executor down and clears it.
                    synchronized(AudioOutput.releaseLock) {
                        if (--AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor!!.shutdown()
                            AudioOutput.releaseExecutor = null
                        }
                    }
                }
            }

            // Kind 6 requests a native ad for the fragment through the slot's loader, with the
            // placement id and optional view, null as the second argument and true as the last.
            6 -> {
                val slot = target as NativeAdSlot
                val fragment = payload as Fragment
                val placementId = extra as String?
                val adView = extra2 as NativeAdView?
                val loader = slot.loader
                loader.requestNativeAd(fragment, null, placementId, adView, true)
            }

            // Kind 7 schedules a transport event on the backend named by the transport context.
            7 -> {
                val transportContext = payload as TransportContext
                val backendName = transportContext.backendName
                val callback = extra as ScheduleCallback
                val event = extra2 as TransportEvent?
                val scheduler = target as EventScheduler
                val logger = EventScheduler.LOGGER
                try {
                    val backend = scheduler.backendRegistry.get(backendName)
                    // An unregistered backend name gives the callback an IllegalArgumentException
                    // naming it, and nothing is stored.
                    if (backend == null) {
                        val message = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(message)
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The event is decorated by the backend, which must be a DefaultBackend,
                        // before it is stored.
                        val decoratedEvent = (backend as DefaultBackend).decorate(event)
                        val guard = scheduler.guard
                        // StoreTask kind 6 runs inside the store's critical section, and success
                        // is reported with a null error only after that call returns.
                        val task = StoreTask(6, scheduler, transportContext, decoratedEvent)
                        (guard as EventStore).runCriticalSection(task)
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Any exception, cast failures included, is logged as a warning and passed to
                    // the callback.
                    logger.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }

            // Kind 8 turns two remote config strings into the ad manager's config, saves it and
            // then fires the UI callback.
            8 -> {
                val remoteConfig = target as FirebaseRemoteConfig
                val manager = payload as AdConfigManager
                val activity: Activity? = extra as FragmentActivity?
                val unitJson = remoteConfig.getString("ads_config_unit")
                val placementJson = remoteConfig.getString("ads_config_placement")
                var unitConfig: ConfigHolder?
                try {
                    // A blank string yields null without parsing; malformed JSON prints a stack
                    // trace and also yields null.
                    unitConfig = if (!unitJson.isBlank()) {
                        com.facebook.applinks.b_2.p(JSONObject(unitJson))
                    } else {
                        null
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    unitConfig = null
                }
                var placementConfig: ConfigHolder?
                try {
                    placementConfig = if (!placementJson.isBlank()) {
                        com.facebook.applinks.b_2.p(JSONObject(placementJson))
                    } else {
                        null
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    placementConfig = null
                }
                // The merged holder takes units only from the unit JSON, and placement and
                // placements only from the placement JSON. If only the placement key is set, units
                // stays null.
                val config = ConfigHolder(7)
                config.units = if (unitConfig != null) unitConfig.units as Map<*, *>? else null
                config.placement = if (placementConfig != null) placementConfig.placement as BannerConfig? else null
                config.placements = if (placementConfig != null) placementConfig.placements as Map<*, *>? else null
                // The in-memory config is replaced before the preferences write.
                manager.config = config.toAdConfig()
                // commit writes the serialized holder under the key ad_manager synchronously on
                // the thread running this task.
                val value = manager.preferences.value
                (value as SharedPreferences).edit()
                    .putString("ad_manager", com.facebook.appevents.m.I(config).toString()).commit()
                com.facebook.applinks.b_2.b!!
                val callback = extra2 as AdCallback?
                if (!activity!!.isFinishing) {
                    activity.runOnUiThread(UiCallbackTask(callback, 7))
                }
            }

            // From here most kinds forward the slots to a static helper. The order of the casts,
            // not the slot order, decides which slot feeds each parameter; kind 9, for example,
            // passes extra2 before extra.
            9 -> com.applovin.impl.d5_2.b(
                target as com.applovin.impl.d5_2?,
                payload as com.applovin.impl.adview.a_2?,
                extra2 as Activity?,
                extra as String?
            )

            10 -> gc.P(
                target as AppLovinAdViewEventListener?,
                payload as AppLovinAd?,
                extra as AppLovinAdView?,
                extra2 as AppLovinAdViewDisplayErrorCode?
            )

            // extra is passed on without a cast.
            11 -> ma_2.b(target as ma_2?, payload as la_2?, extra, extra2 as List<Nothing>?)

            12 -> ImageViewUtils.d(
                target as com.applovin.impl.sdk.j_2?,
                extra as String?,
                payload as ImageView?,
                extra2 as Uri?
            )

            13 -> tb_2.b(
                target as tb_2?,
                extra as Context?,
                extra2 as AppLovinFullscreenAdViewObserver?,
                payload as ViewGroup?
            )

            14 -> com.applovin.impl.v_2.a(
                target as com.applovin.impl.v_2?,
                payload as com.applovin.impl.v_2.b_2?,
                extra as String?,
                extra2 as String?
            )

            15 -> oq.i(target as Context?, payload as hq?, extra as iq?, extra2 as Context?)

            16 -> com.my.tracker.obfuscated.c0.b(
                target as Context?,
                payload as com.my.tracker.obfuscated.a1_2?,
                extra as com.my.tracker.obfuscated.p_2?,
                extra2 as com.my.tracker.obfuscated.w0_2?
            )

            17 -> com.my.tracker.obfuscated.t_2.c(
                target as ArrayList<*>?,
                extra as String?,
                payload as com.my.tracker.obfuscated.t_2.b_2?,
                extra2 as Context?
            )

            18 -> PersonalizeApiClient.a(
                target as PersonalizeApiClient?,
                payload as PersonalizeApiClient.OnCompleteListener?,
                extra2 as PersonalizeRequest?,
                extra as String?
            )

            19 -> PersonalizeApiClient.c(
                target as PersonalizeApiClient?,
                payload as PersonalizeApiClient.OnCompleteListener?,
                extra as PersonalizeRequest?,
                extra2 as PersonalizeResponse?
            )

            20 -> OfferRequest.b(
                target as OfferRequest.OnCompleteListener?,
                payload as OfferRequest?,
                extra2 as List<Nothing>?,
                extra as String?
            )

            21 -> com.vungle.ads.internal.load.c_2.c.a(
                target as File?,
                payload as com.vungle.ads.internal.load.c_2.c?,
                extra as com.vungle.ads.internal.downloader.i_2?,
                extra2 as com.vungle.ads.internal.load.c_2?
            )

            22 -> com.vungle.ads.internal.load.g_2.a(
                target as com.vungle.ads.internal.load.f_2?,
                payload as com.vungle.ads.internal.util.m?,
                extra as com.vungle.ads.internal.downloader.k_2?,
                extra2 as com.vungle.ads.internal.executor.e_2?
            )

            23 -> com.inmobi.media.X5_2.a(
                target as com.inmobi.media.X5_2?,
                payload as Context?,
                extra as String?,
                extra2 as com.inmobi.media.Q5_2?
            )

            24 -> fc_2.b(
                target as com.inmobi.media.h_2?,
                payload as AdConfig?,
                extra as com.inmobi.media.gc?,
                extra2 as com.inmobi.media.A4_2?
            )

            // Matches the kind 25 constructor: extra, which holds that constructor's leading
            // string, goes first again.
            25 -> m7_2.a(extra as String?, target as m7_2?, payload as JSONObject?, extra2 as String?)

            26 -> InMobiSdk.a(
                target as Context?,
                payload as SdkInitializationListener?,
                extra as String?,
                extra2 as JSONObject?
            )

            // Kind 27 predicts an app event for a clicked button from the view tree and the button
            // text.
            27 -> {
                val viewTree = target as JSONObject?
                val buttonText = extra as String
                val predictor = payload as ClickPredictor
                val pathId = extra2 as String?
                if (!CrashGuard.isDisabled(ClickPredictor::class.java)) {
                    try {
                        // The inner catch drops every Exception silently, so only Throwables that
                        // are not Exceptions reach CrashGuard.
                        try {
                            // The app name is lowercased with the default locale and feeds both
                            // the features and the dense text.
                            val appName = (com.facebook.internal.F_2.l(com.facebook.p_2.a()) as String)
                                .lowercase(Locale.getDefault())
                            val features = FeatureExtractor.extractFeatures(appName, viewTree)
                            val denseText = FeatureExtractor.buildDenseText(buttonText, predictor.screenName, appName)
                            // Null features mean no prediction is made and nothing is logged.
                            if (features != null) {
                                val predictions = ModelManager.predict(
                                    ModelTask.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(features),
                                    arrayOf(denseText)
                                )
                                if (predictions != null) {
                                    // One input row is passed in, so only the first prediction is
                                    // read.
                                    val predictedEvent = predictions[0]
                                    EventLogger.process(pathId, predictedEvent)
                                    // Every prediction is logged for the path id, but one equal to
                                    // other is not recorded with the button text and features.
                                    if (predictedEvent != "other") {
                                        FeatureExtractor.record(predictedEvent, buttonText, features)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(ClickPredictor::class.java, e)
                    }
                }
            }

            // Kind 28 passes extra2 before extra to the adapter helper, as the casts show.
            28 -> IronSourceNativeAdAdapter.a(
                target as IronSourceNativeAdAdapter?,
                payload as JSONObject?,
                extra2 as NativeAdSmashListener?,
                extra as String?
            )

            else -> LevelPlayNativeAd.b(
                target as LevelPlayNativeAd?,
                payload as AdapterNativeAdData?,
                extra as AdapterNativeAdViewBinder?,
                extra2 as AdInfo?
            )
        }
    }
}
