/*
 * Packs many unrelated deferred jobs into one Runnable. An integer type picks the branch of run,
 * and three untyped slots, owner, primary and secondary, carry that branch's inputs, which are
 * cast back to concrete types only when run executes. The constructors fill the slots in different
 * orders, so a slot's meaning depends entirely on type. Several branches pass this same object
 * into a listener or callback wrapper. The branches cover native ad media layout, WorkManager work
 * start and proxy toggling, crash report sending with a delay, app bar fling steps, background
 * supplier calls, camera task queue execution, and camera option, flash and video snapshot
 * changes.
 */
package ads.bridge

import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.os.Handler
import android.os.IBinder
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import systemalarm.ConstraintProxy
import androidx.work.Logger
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.appbar.AppBarLayout
import com.inmobi.ads.InMobiNative
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import ad.clicks.TaskCallback
import ad.clicks.ViewBinder
import androidx.work.WorkerParameters
import app.ads.handler.MultiEventHandler
import app.ads.image.NativeAdContainer
import app.dispatch.ScrollChangeListener
import app.future.MainThreadPoster
import registry.ListenerRegistry
import processing.ProcessorCallback
import actions.ActionCallback
import android.content.ServiceConnection
import controls.CameraOption
import com.otaliastudios.cameraview.controls.Flash
import engine.Camera2Session
import engine.VideoCamera
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.engine.orchestrator.CameraState
import orchestration.QueuedTask
import orchestration.TaskQueue
import com.otaliastudios.cameraview.internal.WorkerHandler
import results.ResultConsumer
import results.ResultSupplier
import views.ViewAnimatorHelper
import views.ViewCompatHelper
import behavior.ScrollBehaviorState
import behavior.D
import behavior.G
import behavior.e
import behavior.f
import behavior.m
import crash.CrashReport
import reporting.ReportUploader
import androidx.work.impl.utils.PackageManagerHelper
import androidx.work.impl.StartStopToken
import androidx.work.impl.Processor
import mediation.MediaContainer
import mediation.NativeAdRenderer
import observables.ObservableSource
import listeners.ItemListener
import placements.PlacementLoader
import sources.DataSource

/**
 * Runnable whose work is chosen by [type]; [owner], [primary] and [secondary]
 * hold the objects that work acts on.
 */
class TaskRunnable : Runnable {
    /**
     * Selects the branch of run and is fixed at construction, so an instance always runs the same
     * job.
     */
    @JvmField
    val type: Int
    /**
     * Slot whose meaning depends on type: the PendingResult for type 13, the ValueAnimator for 10,
     * and the camera or queue that owns the work for types 4 to 6 and 8.
     */
    @JvmField
    var owner: Any? = null
    /**
     * Main input of the chosen branch, such as the source to subscribe to, the Intent, or the View
     * to animate.
     */
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    /**
     * Creates type 9, whose branch needs primary and owner set before run is called.
     */
    constructor() {
        this.type = 9
    }

    /**
     * General form: the caller fills each slot with what that type's branch casts it to.
     */
    constructor(type: Int, owner: Any?, primary: Any?, secondary: Any?) {
        this.type = type
        this.owner = owner
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Slot order differs from the parameter order: the processor goes in primary, the token in
     * secondary and the extras in owner, matching the casts in branch 14.
     */
    constructor(processor: Processor, token: StartStopToken?, runtimeExtras: WorkerParameters.RuntimeExtras?) {
        this.type = 14
        this.primary = processor
        this.secondary = token
        this.owner = runtimeExtras
    }

    /**
     * Slots as branch 13 reads them: Intent in primary, Context in secondary, PendingResult in
     * owner.
     */
    constructor(intent: Intent?, context: Context?, pendingResult: BroadcastReceiver.PendingResult?) {
        this.type = 13
        this.primary = intent
        this.secondary = context
        this.owner = pendingResult
    }

    /**
     * Slots as branch 10 reads them: view in primary, listener in secondary, animator in owner.
     */
    constructor(view: View?, mainHandler: ViewAnimatorHelper?, onScrollFinished: ScrollChangeListener?, animator: ValueAnimator?) {
        this.type = 10
        this.primary = view
        this.secondary = onScrollFinished
        this.owner = animator
    }

    override fun run() {
        when (this.type) {
            // Hands this runnable, wrapped in a PlacementLoader, to the source's observe call.
            18 -> {
                (this.primary as DataSource).observe(PlacementLoader(this))
            }

            // Subscribes an ItemListener built around this runnable to the source.
            17 -> {
                (this.primary as ObservableSource).subscribe(ItemListener(this))
            }

            // Like type 17, but subscribes a MultiEventHandler given 8.
            16 -> {
                (this.primary as ObservableSource).subscribe(MultiEventHandler(this, 8))
            }

            15 -> {
                val nativeAdRenderer = (this.owner as NativeAdRenderer)
                val mediaContainer = (this.secondary as MediaContainer)
                // The container's current width is passed so the primary view is built for that
                // width.
                val width = mediaContainer.width
                val nativeAd = nativeAdRenderer.nativeAdWrapper.nativeAd as InMobiNative
                val ctx = (this.primary as Context)
                val primaryView = nativeAd.getPrimaryViewOfWidth(ctx, null, mediaContainer, width)
                if (primaryView != null) {
                    mediaContainer.addView(primaryView)
                    val height = primaryView.layoutParams.height
                    // Only positive heights are used, which avoids dividing by zero and skips
                    // negative layout constants such as MATCH_PARENT (-1) and WRAP_CONTENT (-2);
                    // for example, 1080 by 608 gives a ratio of about 1.78.
                    if (height > 0) {
                        val aspectRatio = (primaryView.layoutParams.width.toFloat() / height)
                        nativeAdRenderer.setMediaContentAspectRatio(aspectRatio)
                    }
                }
            }

            // Starts the work for the token and passes the runtime extras, which may be null.
            14 -> {
                (this.primary as Processor).startWork((this.secondary as StartStopToken), (this.owner as WorkerParameters.RuntimeExtras?))
            }

            13 -> {
                val pendingResult = (this.owner as BroadcastReceiver.PendingResult)
                val context = this.secondary as Context
                val intent = this.primary as Intent
                try {
                    // Each flag defaults to false when its extra is missing, so an Intent without
                    // extras disables all four proxy components.
                    val onBatteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false)
                    val onBatteryOkay = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false)
                    val onStorageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false)
                    val onNetworkStateChanged = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false)
                    val msg = "Updating proxies: (BatteryNotLowProxy (" + onBatteryNotLow + ")" + ", BatteryChargingProxy (" + onBatteryOkay + ")" + ", StorageNotLowProxy (" + onStorageNotLow + ")" + ", NetworkStateProxy (" + onNetworkStateChanged + ")" + ", "
                    Logger.get().debug(Logger.tagWithPrefix("ConstrntProxyUpdtRecvr"), msg)
                    // Each call enables or disables one proxy component to match its flag.
                    PackageManagerHelper.setComponentEnabled(context, ConstraintProxy.BatteryNotLowProxy::class.java, onBatteryNotLow)
                    PackageManagerHelper.setComponentEnabled(context, ConstraintProxy.BatteryChargingProxy::class.java, onBatteryOkay)
                    PackageManagerHelper.setComponentEnabled(context, ConstraintProxy.StorageNotLowProxy::class.java, onStorageNotLow)
                    PackageManagerHelper.setComponentEnabled(context, ConstraintProxy.NetworkStateProxy::class.java, onNetworkStateChanged)
                } finally {
                    // Finishing in finally ends the asynchronous broadcast even if logging or a
                    // component change throws.
                    pendingResult.finish()
                }
            }

            12 -> {
                val uploader = this.owner as ReportUploader
                val pendingReport = (this.primary as CrashReport)
                val tcs = (this.secondary as TaskCompletionSource<*>?)
                // The report is sent first, then the counter is reset, and the sleep below holds
                // this thread before it can take further work.
                uploader.sendReport(pendingReport, tcs)
                (uploader.reportCounter.count as AtomicInteger).set(0)
                // The base delay is one minute divided by the rate; it is then multiplied by base
                // raised to the retry step and capped at 3600000 ms (one hour). For example, rate
                // 10, base 2 and step 3 give 6000 × 8 = 48000 ms, which is logged as 48.00 s.
                var delayMs = (60000.0 / uploader.ratePerMinute)
                var retryCount = uploader.retryStep()
                delayMs = minOf(3600000.0, (delayMs * Math.pow(uploader.base, retryCount.toDouble())))
                val reportIdMsg = "Delay for: " + String.format(Locale.US, "%.2f", delayMs / 1000.0) + " s for report: " + pendingReport.reportId
                // 3 is Log.DEBUG, so the delay is logged only when debug logging is on for that
                // tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", reportIdMsg, null)
                }
                try {
                    // Blocks the running thread for the delay; an interrupt ends the wait early
                    // without error.
                    Thread.sleep(delayMs.toLong())
                } catch (ie: InterruptedException) {
                }
            }

            11 -> {
                // Without a target view there is nothing to move, so this frame does nothing and
                // is not reposted.
                val target = this.secondary as View?
                if (target == null) {
                    return
                }
                val nestedScroll = this.owner as ScrollBehaviorState
                val scroller = nestedScroll.scroller
                if (scroller != null) {
                    val scrolled = scroller.computeScrollOffset()
                    val parent = this.primary as CoordinatorLayout
                    // While the scroller is still moving, the header offset follows its current y
                    // and the runnable reposts itself for the next animation frame, looping until
                    // computeScrollOffset returns false.
                    if (scrolled) {
                        nestedScroll.setHeaderTopBottomOffset(parent, target, nestedScroll.scroller!!.currY)
                        target.postOnAnimation(this)
                    } else {
                        // The calls below run only once, on the frame where the scroller reports
                        // it has finished.
                        @Suppress("UNCHECKED_CAST")
                        val newBehavior = nestedScroll as AppBarLayout.Behavior
                        val currentAppBarLayout = target as AppBarLayout
                        newBehavior.G(parent, currentAppBarLayout)
                        if (currentAppBarLayout.m) {
                            currentAppBarLayout.e(currentAppBarLayout.f(newBehavior.D(parent)))
                        }
                    }
                }
            }

            10 -> {
                // The listener is attached before the animator starts, so it is in place before
                // the animation begins.
                ViewCompatHelper.attachListener(this.primary as View, this.secondary as ScrollChangeListener?)
                (this.owner as ValueAnimator).start()
            }

            9 -> {
                // The supplier runs on whichever thread runs this; its result is then posted to
                // the handler's thread for the consumer.
                var supplierResult: Any? = null
                try {
                    supplierResult = (this.primary as ResultSupplier).call()
                } catch (e: Exception) {
                    // a failed call hands a null result to the consumer
                }
                (this.owner as Handler).post(MainThreadPoster(22, this.secondary as ResultConsumer?, supplierResult))
            }

            8 -> {
                val queuedTask = this.primary as QueuedTask
                try {
                    TaskQueue.LOG.log(1, queuedTask.name.uppercase(Locale.getDefault()), "- Executing.")
                    @Suppress("UNCHECKED_CAST")
                    val returnedTask = queuedTask.action.call() as Task<Any?>
                    val executor = this.secondary as WorkerHandler
                    val callback = TaskCallback(this, 12)
                    // An already complete task has its callback posted straight to the worker
                    // handler, while a pending task gets the callback as a completion listener on
                    // that handler's executor, so in both cases the callback runs through the
                    // worker handler.
                    if (returnedTask.isComplete) {
                        val mainThreadPoster = MainThreadPoster(20, callback, returnedTask)
                        executor.post(mainThreadPoster)
                    } else {
                        returnedTask.addOnCompleteListener(executor.executor, callback)
                    }
                } catch (e: Exception) {
                    // A throwing action is logged and reaches the camera's error dispatch only
                    // when the task asks for it; its completion source is then failed and it is
                    // removed from the queue under the queue's lock.
                    TaskQueue.LOG.log(
                        1, queuedTask.name.uppercase(Locale.getDefault()),
                        "- Finished with ERROR.", e
                    )
                    val taskQueue = this.owner as TaskQueue
                    if (queuedTask.dispatchExceptions) {
                        VideoCamera.dispatchError(taskQueue.callback.camera as VideoCamera, e, false)
                    }
                    queuedTask.completion.trySetException(e)
                    synchronized(taskQueue.lock) { TaskQueue.remove(taskQueue, queuedTask) }
                }
            }

            // Forwards a deferred service-connected call with the stored component name and
            // binder, either of which may be null.
            7 -> {
                (this.owner as ServiceConnection).onServiceConnected(
                    this.primary as ComponentName?,
                    this.secondary as IBinder?
                )
            }

            6 -> {
                val videoCamera = this.owner as VideoCamera
                val recorder = videoCamera.videoRecorder
                var isRecordingVideo = false
                if (recorder != null) {
                    // The recorder state is read under its lock, any non-zero state counts as
                    // recording, and the flag is used only in the log line.
                    synchronized(recorder.lock) {
                        if (recorder.state != 0) {
                            isRecordingVideo = true
                        }
                    }
                }
                VideoCamera.LOG.log(1, "takeVideoSnapshot:", "running. isTakingVideo:", isRecordingVideo)
                // The stub is filled from the camera's current settings and marked as a snapshot
                // before it is handed on.
                val options = (this.primary as VideoResult.Stub)
                options.file = this.secondary as File?
                options.isSnapshot = true
                options.location = videoCamera.location
                options.facing = videoCamera.facing
                options.audio = videoCamera.audio
                options.audioBitRate = videoCamera.audioBitRate
                options.videoCodec = videoCamera.videoCodec
                options.audioCodec = videoCamera.audioCodec
                options.videoBitRate = videoCamera.videoBitRate
                // The size from getSize(4) is reduced to an aspect ratio, which
                // onTakeVideoSnapshot receives as its second argument.
                val fallbackSize = videoCamera.getSize(4)
                val maxSize = AspectRatio.of(fallbackSize.width, fallbackSize.height)
                videoCamera.onTakeVideoSnapshot(options, maxSize)
            }

            5 -> {
                val cameraOption = (this.primary as CameraOption)
                val videoCamera = (this.owner as VideoCamera)
                // On failure the pending option becomes the value in secondary, not the option
                // that was just tried.
                if (videoCamera.applyOption(cameraOption)) {
                    videoCamera.restartPreview()
                } else {
                    videoCamera.pendingOption = this.secondary as CameraOption?
                }
            }

            4 -> {
                val camera2Session = (this.owner as Camera2Session)
                val builder = camera2Session.previewBuilder
                val flashMode = (this.primary as Flash)
                // The result says whether the preview builder changed, and it is used only when
                // the session is not previewing.
                val repeatingRequestDocument = camera2Session.applyFlash(builder, flashMode)
                // While previewing, a single capture is sent first with flash set to OFF; then
                // flash is set from secondary and the repeating request is applied again.
                if (camera2Session.orchestrator.currentState == CameraState.PREVIEW) {
                    camera2Session.flash = Flash.OFF
                    camera2Session.applyFlash(camera2Session.previewBuilder, flashMode)
                    try {
                        camera2Session.session.capture(camera2Session.previewBuilder.build(), null, null)
                    } catch (e: CameraAccessException) {
                        // Access failures are rethrown as the exception that the session's factory
                        // builds.
                        throw Camera2Session.createCameraException(e)
                    }
                    camera2Session.flash = this.secondary as Flash?
                    camera2Session.applyFlash(camera2Session.previewBuilder, flashMode)
                    camera2Session.applyRepeatingRequestBuilder(true)
                } else if (repeatingRequestDocument) {
                    camera2Session.applyRepeatingRequestBuilder(true)
                }
            }

            3 -> {
                val nativeAdContainer = (this.owner as NativeAdContainer)
                @Suppress("UNCHECKED_CAST")
                val mediaViews = (this.primary as ArrayList<View>)
                val nativeAd = nativeAdContainer.adView
                // Only the first media view is checked; its index is kept if it already holds the ad view
                var mediaViewIndex = -1
                for (index in mediaViews.indices) {
                    val childView3 = mediaViews[index]
                    // Both the current and the older formats MediaView classes are matched; any
                    // other view is skipped.
                    if (childView3 !is MediaView && childView3 !is com.google.android.gms.ads.formats.MediaView) {
                        continue
                    }
                    val group = childView3 as FrameLayout
                    for (i in 0 until group.childCount) {
                        if (group.getChildAt(i) === nativeAd) {
                            mediaViewIndex = index
                            break
                        }
                    }
                    break
                }
                // For example, [title, media view holding the ad view, icon] becomes [title, icon,
                // ad view], so the ad view takes its holder's place in the list and moves to the
                // end.
                if (mediaViewIndex >= 0) {
                    mediaViews.removeAt(mediaViewIndex)
                    mediaViews.add(nativeAd)
                }
                val customClickHandler = nativeAdContainer.binder
                val clickAreaView = this.secondary as View
                // The click area is bound before its listener is told which views were registered;
                // when the listener is null, that notice is skipped.
                ViewBinder.bind(clickAreaView, customClickHandler)
                val clickListener = customClickHandler.clickListener
                clickListener?.onViewsRegistered(clickAreaView, mediaViews, nativeAd)
            }

            // Registers this runnable, wrapped in an ActionCallback, with the registry.
            2 -> {
                (this.primary as ListenerRegistry).register(ActionCallback(this))
            }

            // Registers this runnable, wrapped in a ProcessorCallback given 3, with the registry.
            1 -> {
                (this.primary as ListenerRegistry).register(ProcessorCallback(this, 3))
            }

            0 -> {
                // Runs the stored script string in the stored WebView; either value may be null
                // here.
                WebViewBridge.evaluateJs(this.primary as WebView?, this.secondary as String?)
            }

            else -> {
                (this.primary as DataSource).observe(MultiEventHandler(this, 9))
            }
        }
    }
}
