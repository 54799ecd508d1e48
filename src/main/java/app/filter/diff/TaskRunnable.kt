/*
 * Dispatches one of many unrelated deferred jobs by an integer id: run() casts param to the type
 * that id expects and calls into it. The jobs cover sound playback state, ad showing, star bitmap
 * drawing, side-sheet settling, media updates, request chains, activity recreation and flush
 * counting, among others. The caller must pair each id with the matching param, since a mismatch
 * fails the cast with ClassCastException when the task runs. Any id without its own branch falls
 * to the else branch, which treats param as an AdsInitTask.
 */
package app.filter.diff

import actions.DeferredAction
import aderror.ShowError
import adsdk.AdShowTask
import adsdk.Connectivity
import adsdk.EventType
import adsdk.PendingAdAction
import adsdk.RequestDispatcher
import adsdk.SecurityProviderInstaller
import adsdk.TrackingEvent
import adsdk.VideoReadyCallback
import adsinit.AdsInitTask
import analytics.EventNotifier
import analytics.PlayerEventCollector
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.util.Log
import androidx.media3.ui.PlayerView
import codec.FlushTracker
import com.veltelix.pirates.face.delay.presentation.page.add_sound.AddSoundFragment
import com.veltelix.pirates.face.delay.presentation.page.language.LanguageSettingFragment
import com.veltelix.pirates.face.delay.presentation.page.video_detail.MyVideoDetailFragment
import com.google.android.gms.security.ProviderInstaller
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.my.tracker.campaign.CampaignService
import deferred.DelayedCall
import endicon.ClearTextIconDelegate
import endicon.DropdownIconDelegate
import endicon.f
import fallback.FallbackInterceptor
import interceptor.InterceptorChain
import interceptor.RequestInterceptor
import java.io.ByteArrayInputStream
import java.util.Arrays
import jobs.JobItem
import kotlin.math.ceil
import kotlin.math.floor
import loading.LoadRequest
import loading.LoadRequestStep
import media.MediaSessionUpdater
import media.MediaTicker
import navigation.logEvent
import navigation.popBack
import playback.PlaybackState
import playback.PlaybackWatcher
import ratingview.StarRatingBarView
import recreate.ActivityRecreateSupport
import recreate.RecreateLifecycleCallbacks
import refresh.ViewRefresher
import sdklog.SdkLog
import sheet.SettleStateTracker
import sheet.f
import sheet.h
import sheet.i
import sheet.x
import stream.StreamUtils
import tasks.PostedAction
import work.WorkItem

/**
 * param is held untyped, and id alone decides how it is read; both are fixed at construction.
 */
class TaskRunnable(val param: Any?, val id: Int) : Runnable {

    /**
     * Wraps a plain lambda with id 3, which runs it through the same branch as id 2.
     */
    constructor(action: () -> Unit) : this(action, 3)

    override fun run() {
        when (id) {
            0 -> {
                val fragment = param as AddSoundFragment
                fragment.updatePlaybackState()
            }

            1 -> {
                val task = param as AdShowTask
                // Without an app request there is nothing to show, so the task only logs an error.
                val appRequest = task.state.appRequest

                if (appRequest != null) {
                    val presenter = task.presenter
                    // The task is recorded as current before any check, so it stays set on every
                    // failure path as well.
                    presenter.currentTask = task

                    // The checks run in order: connectivity, then an ad unit, then its stored
                    // assets; the first failure ends the show with its matching error.
                    if (!Connectivity.isConnected(presenter.dependencies.context)) {
                        presenter.failShow(appRequest, ShowError.INTERNET_UNAVAILABLE_AT_SHOW)
                    } else {

                        val ad = appRequest.adUnit //load ad

                        if (ad == null) {
                            presenter.rejectShow(appRequest, ShowError.NO_AD_FOUND)
                        } else {
                            val assetsReady = presenter.assetStore.hasAssets(ad)

                            if (!assetsReady) {
                                presenter.rejectShow(appRequest, ShowError.ASSET_MISSING)
                            } else {
                                // The START event is tracked once per request, because started is
                                // set before tracking and checked on every later run.
                                if (!appRequest.started) {
                                    appRequest.started = true
                                    presenter.track(
                                        TrackingEvent(
                                            EventType.START, "", presenter.adType.label,
                                            appRequest.location, null, 48, 1
                                        )
                                    )
                                }

                                val currentAd = appRequest.adUnit
                                // Video ads hand off to VideoReadyCallback once the repository
                                // prepares the video; other ads render immediately.
                                if (currentAd != null && currentAd.hasVideo) {
                                    val videoUrl = currentAd.videoUrl ?: ""
                                    val videoFile = currentAd.videoFile ?: ""
                                    val callback = VideoReadyCallback(presenter, appRequest)

                                    presenter.videoRepository.prepare(videoUrl, videoFile, true, callback)

                                } else {
                                    presenter.render(appRequest)
                                }
                            }
                        }
                    }
                } else {
                    Log.e("AdApi", "Missing app request on render")
                }
            }
            2, 3 -> {
                val preload = param as () -> Unit
                // Ids 2 and 3 both expect a no-argument lambda.
                preload.invoke()
            }

            4 -> {
                val dispatcher = param as RequestDispatcher
                // Each dispatch gets a fresh number from the shared counter, incremented before
                // the call.
                dispatcher.dispatch(null, dispatcher.requestCounter.incrementAndGet(), false)
            }

            5 -> {
                val installer = param as SecurityProviderInstaller

                try{
                    // installer supplies the context and also receives the asynchronous install
                    // result as the listener.
                    ProviderInstaller.installIfNeededAsync(installer.context, installer)
                }catch (e: Exception) {
                    // the message is built but not written anywhere
                    "ProviderInstaller $e"
                }
            }

            6 -> {
                val view = param as StarRatingBarView

                // Nothing is drawn while starSize is 0 or less, and pendingRender stays set.
                if (view.starSize > 0) {
                    // For a rating of 3.5, fullStars is 3 and emptyStars is ceil(1.5) = 2, and the
                    // fraction 0.5 is at least 0.2, so a partial star is drawn. For 3.1 the
                    // fraction is below 0.2, so only 3 full and 2 empty stars appear.
                    val fullStars = floor(view.rating.toDouble()).toInt()
                    val emptyStars = ceil((5.0f - view.rating).toDouble()).toInt()
                    val fullStarsWidth = fullStars.toFloat()
                    val hasPartialStar = view.rating - fullStarsWidth >= 0.2f

                    try {
                        // The bitmap holds exactly five star cells, each starSize plus starPadding
                        // wide and starSize high.
                        view.bitmap = Bitmap.createBitmap(
                            ((view.starSize + view.starPadding) * 5.0f).toInt(),
                            view.starSize,
                            Bitmap.Config.ARGB_8888
                        )
                    } catch (oom: OutOfMemoryError) {
                        SdkLog.warn(null, "StarsRatingView: Unable to create rating bitmap because of OOME")
                        // On out-of-memory the render is abandoned and pendingRender stays set.
                        return
                    }

                    val canvas = Canvas(view.bitmap)
                    val paint = StarRatingBarView.paint

                    paint.color = -552162
                    canvas.drawPath(view.createStarsPath(view.starSize / 2, 0, fullStars), paint)

                    // Empty stars start right after the last full cell, at (starSize +
                    // starPadding) × fullStars.
                    val emptyStarsX = ((view.starSize + view.starPadding) * fullStarsWidth).toInt()

                    paint.color = -3355444
                    canvas.drawPath(view.createStarsPath(view.starSize / 2, emptyStarsX, emptyStars), paint)

                    // The partial star is drawn in the full-star color into a bitmap only starSize
                    // × fraction wide, so just its left part survives. That part is then laid over
                    // the first empty star at emptyStarsX, at the same size.
                    if (hasPartialStar) {
                        val size = view.starSize
                        val rating = view.rating.toDouble()
                        val decimal = (rating - floor(rating)).toFloat()

                        paint.color = -552162
                        val starPath = view.createStarsPath(size / 2 /*half*/, 0, 1)

                        val partWidth = size * decimal
                        val partRect = Rect(emptyStarsX, 0, (emptyStarsX + partWidth).toInt(), size)
                        val destBitmap = Bitmap.createBitmap(partWidth.toInt(), size, Bitmap.Config.ARGB_8888)
                        val destC = Canvas(destBitmap)
                        destC.drawPath(starPath, paint)
                        canvas.drawBitmap(destBitmap, null, partRect, paint)
                    }

                    view.invalidate()

                    // Cleared only after a complete draw.
                    view.pendingRender = false
                }
            }

            7 -> {
                val tracker = param as SettleStateTracker

                val behavior = tracker.behavior as SideSheetBehavior<*>
                // The posted flag is cleared on every run, whichever branch follows.
                tracker.settlePosted = false
                // When behavior.i is null or its f() returns false, the target state is applied
                // through behavior.x, but only while behavior.h equals 2. Otherwise the tracker
                // settles itself toward the target state.
                if (behavior.i == null || !behavior.i!!.f()) {
                    if (behavior.h == 2) {
                        behavior.x(tracker.targetState)
                    }
                } else {
                    tracker.settleTo(tracker.targetState)
                }
            }

            8 -> {
                val stream = param as ByteArrayInputStream
                StreamUtils.consume(stream)
            }

            9 -> {
                val call = param as DelayedCall
                call.fire();
            }

            10 -> {
                val collector = param as PlayerEventCollector
                // The event is sent before the listeners are released.
                collector.sendEvent(collector.currentEventTime(), 1028, EventNotifier(14))
                collector.listeners.release()
            }

            11 -> {
                val delegate = param as ClearTextIconDelegate
                delegate.animateIcon(true)
            }

            12 -> {
                val delegate = param as DropdownIconDelegate
                // The end icon's checked state and popupWasShowing both mirror whether the
                // dropdown is showing at this moment.
                val popupShowing = delegate.autoCompleteView.isPopupShowing
                delegate.setEndIconChecked(popupShowing)
                delegate.popupWasShowing = popupShowing
            }

            13 -> {
                val til = param as TextInputLayout
                til.f.requestLayout()
            }

            14 -> {
                val service = param as CampaignService
                service.stopSelf()
            }

            15 -> {
                val watcher = param as PlaybackWatcher
                // Below 300000 ms of elapsed time nothing changes. At or above it, the owning
                // PlaybackState is flagged as timed out and the count restarts from 0.
                if (watcher.elapsedMs >= 300000L) {
                    val state = watcher.owner.target as PlaybackState
                    state.timedOut = true
                    watcher.elapsedMs = 0L
                }
            }

            16 -> {
                val updater = param as MediaSessionUpdater
                updater.update(false)
            }

            17 -> {
                val ticker = param as MediaTicker
                ticker.tick()
            }

            18 -> {
                val v = param as PlayerView
                v.invalidate();
            }

            19 -> {
                val request = param as LoadRequest
                // The chain runs LoadRequestStep at index 0 before FallbackInterceptor at index 1.
                val interceptors = Arrays.asList<RequestInterceptor>(
                    LoadRequestStep(request, 0),
                    FallbackInterceptor(1)
                )
                InterceptorChain(interceptors).proceed(request)
            }

            20 -> {
                val activity = param as Activity

                // A finishing activity is left alone.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT

                    if(sdk >= 28) { // android >= 9.0 recreates directly
                        // reading this field initialises the reflection holder
                        val activityThreadClass = ActivityRecreateSupport.activityThreadClass
                        activity.recreate()
                    } else {
                        // Below API 28 the relaunch goes through reflection when the needed
                        // members were resolved, with a plain recreate() as the fallback.
                        val activityThreadClass = ActivityRecreateSupport.activityThreadClass
                        var success = false

                        val isSdk26Or27 = sdk == 26 || sdk == 27
                        // On API 26 and 27 the reflective path needs requestRelaunchMethod; on
                        // other older levels it does not. In every case one of the two performStop
                        // methods must also have been found.
                        val toReflect = !isSdk26Or27 || ActivityRecreateSupport.requestRelaunchMethod != null

                        if (toReflect && (ActivityRecreateSupport.performStopWithReasonMethod != null ||
                                ActivityRecreateSupport.performStopMethod != null)) {
                            try {
                                // A null token or main thread throws into the outer catch, so the
                                // reflective path is dropped and the plain recreate below runs.
                                val token = ActivityRecreateSupport.tokenField[activity] ?: throw IllegalStateException()
                                val mainThread = ActivityRecreateSupport.mainThreadField[activity] ?: throw IllegalStateException()

                                val app = activity.application
                                // The lifecycle callbacks are registered, and PostedAction 16 is
                                // posted with them and the token, before the relaunch is
                                // attempted.
                                val callbacks = RecreateLifecycleCallbacks(activity)
                                app.registerActivityLifecycleCallbacks(callbacks)
                                ActivityRecreateSupport.mainHandler.post(PostedAction(16, callbacks, token))

                                if (isSdk26Or27) { // sdk in 26,27
                                    try {
                                        // The arguments go positionally to the reflected relaunch
                                        // method. If it throws, PostedAction 17 is posted and
                                        // success stays false.
                                        ActivityRecreateSupport.requestRelaunchMethod!!.invoke(
                                            mainThread, token, null, null, 0, false, null, null, false, false
                                        )
                                        success = true
                                    } catch (e: Throwable) {
                                        ActivityRecreateSupport.mainHandler.post(PostedAction(17, app, callbacks))
                                    }
                                } else {
                                    try {
                                        activity.recreate()
                                        success = true
                                    } catch (e: Throwable) {
                                        ActivityRecreateSupport.mainHandler.post(PostedAction(17, app, callbacks))
                                    }
                                }

                                // PostedAction 17 with the application and callbacks is therefore
                                // posted both after a success and after a failed attempt.
                                if (success) {
                                    ActivityRecreateSupport.mainHandler.post(PostedAction(17, app, callbacks))
                                }
                            } catch (e: Throwable) {
                                // reflection error, fall back
                                success = false
                            }
                        }

                        // Any path that did not succeed, including a skipped reflective path, ends
                        // in a plain recreate().
                        if (!success) {
                            // fall back.
                            activity.recreate()
                        }
                    }
                }
            }

            21 -> {
                val refresher = param as ViewRefresher
                refresher.refresh();
            }

            22 -> {
                val fragment_ = param as LanguageSettingFragment
                popBack(fragment_, null)
            }

            // Logs the back click before leaving the screen.
            25 -> {
                val fragment_ = param as MyVideoDetailFragment
                logEvent(fragment_, "click_back_my_video", null)
                popBack(fragment_, null)
            }

            23 -> {
                val tracker = param as FlushTracker
                // The count is changed only under tracker.lock, and never once shutDown is set.
                synchronized(tracker.lock) {
                    if (tracker.shutDown) {
                        return;
                    }
                    // Each run consumes one pending flush. Reaching exactly 0 completes the flush,
                    // while going below 0 stores an IllegalStateException as pendingException
                    // instead. With 2 pending, the second run calls onFlushCompleted, and a third
                    // run would record the exception.
                    tracker.pendingFlushCount--
                    if (tracker.pendingFlushCount <= 0L) {
                        if (tracker.pendingFlushCount < 0L) {
                            val e = IllegalStateException()
                            synchronized(tracker.lock) {
                                tracker.pendingException = e
                            }
                        } else {
                            tracker.onFlushCompleted()
                        }
                    }
                }
            }

            24 -> {
                WorkItem.execute(param as WorkItem);
            }

            26 -> {
                JobItem.execute(param as JobItem);
            }

            27 -> {
                // A null param is allowed here and does nothing.
                val run_ = param as PendingAdAction?;

                run_?.run();
            }

            28 -> {
                val action = param as DeferredAction;
                action.run()
            }

            else -> {
                // Every id without its own branch, such as 29, lands here.
                Log.d("TAG::", "initMobileAds success: ")
                val runnable = param as AdsInitTask
                runnable.run()
            }
        }
    }
}
