/*
 * Bundles many unrelated deferred steps into one Runnable: each instance holds a kind code, a
 * target and one argument, and run casts both to the types that kind expects. Each kind performs
 * one step, such as navigating between fragments, applying a player playback update, delivering a
 * queued player message, resizing a view or handing work to another thread. The secondary
 * constructor fixes kind 0, and every other kind is chosen by the caller. Several branches change
 * fields on the target object itself. A target or argument of the wrong type throws in run, and
 * kinds above 28 use the else branch.
 */
package ads.bridge

import adcallback.AdCallback
import adcallback.SimpleCallback
import adevent.AdEvent
import adunit.AdUnit
import analytics.AnalyticsEvent
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.os.StrictMode
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.media3.ui.PlayerView
import appopen.AppOpenManager
import audio.AudioRendererImpl
import audio.AudioSinkEvent
import audio.RelayTask
import ad.clicks.TaskCallback
import app.camera.ui.CameraPreviewArgs
import com.veltelix.ads.NativeAdView
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment
import com.veltelix.pirates.face.delay.presentation.page.filter_preview_detail.FilterPreviewDetailFragment
import com.veltelix.pirates.face.delay.presentation.page.home.filters.FiltersFragment
import com.veltelix.pirates.face.delay.presentation.page.result_preview.ResultPreviewFragment
import com.unity3d.services.store.core.api.Store
import components.DeferredProvider
import components.LazyValueSet
import databinding.FiltersBinding
import app.wrapper.PreviewDetailBinding
import detailargs.ResultDetailArgs
import dispatch.EventRelay
import app.dispatch.TaggedDispatcher
import events.EventSink
import events.EventSource
import extractors.SeekPoints
import kotlinx.coroutines.flow.StateFlow
import androidx.core.provider.FontsContractCompat
import hls.ChunkLoader
import hls.PlaylistChunk
import hls.SourceLoader
import inject.ValueProvider
import interstitial.InterstitialManager
import kotlin.jvm.internal.Ref
import androidx.media3.common.C
import androidx.media3.common.Timeline
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log
import mediautil.ValueConsumer
import player.AudioPlayer
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.ExoPlaybackException
import player.PlaybackLoop
import player.PlaybackState
import player.PlaybackUpdate
import player.ExoComponentListener as PlayerListener
import player.PlaylistTimeline
import player.PlayerViewImage
import player.QueuedMessage
import player.SourceHolder
import playlist.PlaylistBundle
import progressive.ProgressivePeriod
import prompts.PromptHandler
import remoteconfig.ConfigUpdater
import app.resultpreview.ResultPreviewFragmentArgs
import androidx.media3.extractor.SeekMap
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId
import source.ProgressiveSource
import tasks.UiTask
import threads.ThreadSetup
import tracking.EventTracker
import common.BaseAdParser
import work.SerialRunner

// Runs one of several deferred actions, selected by [kind], on [target] with [argument]
class DispatchTask2(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Selects kind 0, with the callback as target and the ad unit as argument.
     */
    constructor(tag: String?, argument: AdUnit?, target: AdCallback?) : this(0, target, argument)

    override fun run() {
        when (kind) {
            0 -> {
                target as AdCallback?
                if (target != null)
                // Only a SimpleCallback target is notified, and only when an ad unit is present;
                // the unit itself is not passed to the callback.
                if (target is SimpleCallback)
                if ((argument as AdUnit?) != null) {
                    target.notifyEvent()
                }
            }
            1 -> {
                // Kind 1 hands the event, which may be null, to the target's a method.
                target as com.google.ads.mediation.chartboost.d_2
                target.a(argument as AdEvent?)
            }
            2 -> {
                target as CameraPreviewFragment
                // Kind 2 opens the result preview. The preview id comes from the camera view model
                // and the result path from the argument.
                val previewId = target.cameraViewModel.previewId
                val resultPath = argument as String
                // The length is the recorded seconds (the view model's elapsedSeconds flow);
                // fractional values are truncated by toInt.
                val length = ((target.cameraViewModel.elapsedSeconds as StateFlow<*>).value as Number).toInt()
                ResultPreviewFragmentArgs(previewId, resultPath, length)
                // The keys previewId, resultPath and length are the argument names passed to the
                // destination.
                val bundle = Bundle()
                bundle.putInt("previewId", previewId)
                bundle.putString("resultPath", resultPath)
                bundle.putInt("length", length)

                BaseAdParser.navigate(
                    target,
                    com.veltelix.pirates.face.delay.R.id.fragment_result_preview,
                    bundle,
                    null,
                    12
                )
            }
            3 -> {
                target as AudioPlayer
                val update = argument as PlaybackUpdate
                // An update acknowledges some pending operations, and state is applied only when
                // the count reaches 0. For example, with 2 pending and an update acknowledging 1,
                // the count becomes 1 and only its discontinuity is latched.
                target.pendingOperationAcks -= update.operationAcks
                // The discontinuity is latched so that the update that brings the count to 0 still
                // reports it.
                if (update.hasPositionDiscontinuity) {
                    target.pendingDiscontinuityReason = update.discontinuityReason
                    target.pendingDiscontinuity = true
                }
                if (target.pendingOperationAcks == 0) {
                    val timeline = (update.playbackInfo as PlaybackState).timeline
                    // Moving from a non-empty timeline to an empty one resets the masked window to
                    // index -1 and position 0.
                    if (!target.playbackInfo.timeline.isEmpty() &&
                        timeline.isEmpty()
                    ) {
                        target.maskingWindowIndex = -1
                        target.maskingWindowPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val timelines: List<Timeline> =
                            (timeline as PlaylistTimeline).timelines.asList()
                        // Each child timeline maps one-to-one onto a source holder. A size
                        // mismatch makes checkState throw IllegalStateException.
                        Assertions.checkState(timelines.size == target.sourceHolders.size)
                        for (i in timelines.indices) {
                            (target.sourceHolders[i] as SourceHolder).timeline = timelines[i]
                        }
                    }
                    var positionUs: Long = C.TIME_UNSET
                    var seekProcessed = false
                    if (target.pendingDiscontinuity) {
                        // The discontinuity counts as a processed seek when the period changed or
                        // its start position differs from the current position.
                        seekProcessed =
                            if (!(update.playbackInfo as PlaybackState).periodId.equals(target.playbackInfo.periodId) || (update.playbackInfo as PlaybackState).discontinuityStartPositionUs != target.playbackInfo.positionUs) true else false
                        if (seekProcessed) {
                            // Ads and empty timelines keep the raw start position; otherwise it is
                            // shifted into window time. For example, a start of 2,000,000 µs in a
                            // period placed 500,000 µs into its window gives 2,500,000.
                            positionUs =
                                if (timeline.isEmpty() ||
                                    (update.playbackInfo as PlaybackState)
                                        .periodId
                                        .isAd()
                                ) {
                                    (update.playbackInfo as PlaybackState).discontinuityStartPositionUs
                                } else {
                                    val periodId: MediaPeriodId = (update.playbackInfo as PlaybackState).periodId
                                    val periodUs = (update.playbackInfo as PlaybackState).discontinuityStartPositionUs
                                    // Fills the reused target.period with this period's data,
                                    // which the next line reads.
                                    timeline.getPeriodByUid(periodId.periodUid, target.period)
                                    periodUs + target.period.positionInWindowUs
                                }
                        }
                    } else {
                        positionUs = C.TIME_UNSET
                    }
                    // The latch is cleared before applying, so each discontinuity is reported
                    // once.
                    target.pendingDiscontinuity = false
                    // Applies the new state, using the reason that was latched last.
                    target.updatePlaybackInfo(
                        update.playbackInfo as PlaybackState,
                        1,
                        seekProcessed,
                        target.pendingDiscontinuityReason,
                        positionUs,
                        -1,
                        false
                    )
                }
            }
            4 -> {
                // Kind 4 delivers a queued message to its target. The finally block marks the
                // message processed even when handling throws.
                val message = argument as QueuedMessage
                target as PlaybackLoop

                try {
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.messageType, message.payload)
                    } finally {
                        message.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    // Only ExoPlaybackException is logged. It is rethrown unchecked so the failure
                    // still escapes run.
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            5 -> {
                target as FilterPreviewDetailFragment
                // Kind 5 takes the page from the shared IntRef only when none is selected (-1); an
                // existing selection wins. The chosen page is then shown without animation.
                if(target.selectedPage == -1) {
                    target.selectedPage = (argument as Ref.IntRef).element
                }
                (target.binding as PreviewDetailBinding?)?.viewPager?.setCurrentItem(target.selectedPage, false)
            }
            6 -> {
                // Kind 6 passes the source's current items, together with the sink (which may be
                // null), to the static EventSink.deliver.
                val items = (target as EventSource).state.items
                EventSink.deliver(
                    argument as EventSink?,
                    items
                )
            }
            7 -> {
                // Kind 7 sends analytics event 1013 for the period currently being read, through
                // the listener's player.
                target as EventRelay
                argument as DecoderCounters

                synchronized(argument) {}
                val listener =
                    target.listener as PlayerListener
                val analytics =
                    listener.player.analytics
                analytics.sendEvent(
                    analytics.eventTimeFor(analytics.queueTracker.readingPeriodId as MediaPeriodId),
                    1013,
                    AnalyticsEvent(1)
                )
            }
            8 -> {
                // Kind 8 posts the audio sink event to the renderer's event handler. Without a
                // handler the event is dropped.
                val sinkEvent = argument as AudioSinkEvent?

                val eventDispatcher = ((target as TaskCallback).owner as AudioRendererImpl).eventRelay
                val handler = eventDispatcher.handler as Handler?
                if (handler != null) {
                    handler.post(
                        RelayTask(
                            eventDispatcher,
                            sinkEvent,
                            2
                        )
                    )
                }
            }
            9 -> {
                // Kind 9 installs a seek map on the progressive period.
                target as ProgressivePeriod
                val icyHeaders = target.icyHeaders
                val seekMap = argument as SeekMap

                // When ICY headers are present, the period is unseekable with an unknown duration,
                // whatever the supplied map says.
                target.seekMap = if (icyHeaders == null) seekMap else SeekMap.Unseekable(C.TIME_UNSET)
                // The duration is still read from the supplied map, not from the replacement.
                target.durationUs = seekMap.getDurationUs()
                // Live means the length is unknown and the map has no duration. This selects data
                // type 7 instead of 1.
                target.isLive =
                    !target.isLengthKnown && seekMap.getDurationUs() == C.TIME_UNSET
                target.dataType = if (target.isLive) 7 else 1
                target.listener.onSourceInfoRefreshed(
                    target.durationUs,
                    seekMap.isSeekable(),
                    target.isLive
                )
                // Preparation finishes once; an already prepared period only reports the refreshed
                // info.
                if (!target.prepared) {
                    target.maybeFinishPrepare()
                }
            }

            10 -> {
                // Kind 10 passes the view and the bitmap to the static PlayerViewImage.a.
                PlayerViewImage.a(target as PlayerView?, argument as Bitmap?)
            }

            11 -> {
                // Kind 11 copies the container's height onto the content view. A height of 0 or
                // less leaves the content view unchanged.
                val containerHeight = ((target as TaggedDispatcher).first as ConstraintLayout).height
                if (containerHeight > 0) {
                    argument as FiltersFragment

                    (argument.binding as FiltersBinding).contentView.run {
                        val params =
                            (argument.binding!! as FiltersBinding).contentView.layoutParams
                        params.height =
                            containerHeight
                        // Assigning layoutParams again makes the view request a new layout with
                        // the new height.
                        layoutParams = params
                    }
                }
            }
            12 -> {
                // Kind 12 passes both values, either of which may be null, to the static Store.a.
                Store.a(target as Int?, argument as String?)
            }
            13 -> {
                // Kind 13 refreshes the playlist bundle registered under the chunk's playlist URL.
                // A URL with no bundle throws on the non-null cast.
                val callback = (target as ChunkLoader).callback
                argument as PlaylistChunk

                ((callback.owner as SourceLoader).playlistTracker.playlistBundles[argument.playlistUrl] as PlaylistBundle).refresh(
                    true
                )
            }
            14 -> {
                target as PlaylistBundle

                // Kind 14 clears the pending-load flag and then loads the given URI.
                target.loadPending = false
                target.loadPlaylist(argument as Uri?)
            }
            15 -> {
                target as FontsContractCompat.FontRequestCallback
                // Kind 15 hands the retrieved typeface, which may be null, to the font request
                // callback.
                target.onTypefaceRetrieved(argument as Typeface?)
            }
            16 -> {
                // Kind 16 navigates with camera-preview arguments built from the chosen filter's
                // id.
                val result = (argument as FilterPreview).id
                val bundle = CameraPreviewArgs(result).toBundle()

                BaseAdParser.navigateWithArgs(target as ResultPreviewFragment, bundle, null, 48)
            }
            17 -> {
                target as ResultPreviewFragment
                // Kind 17 passes the fragment's preview id, truncated by toInt, and the result
                // path to the second result preview destination.
                val previewId = (target.previewHelper.value as Number).toInt()
                val resultPath = argument as String?
                ResultDetailArgs(previewId, resultPath)
                val bundle = Bundle()
                bundle.putInt("previewId", previewId)
                bundle.putString("resultPath", resultPath)
                BaseAdParser.navigate(
                    target,
                    com.veltelix.pirates.face.delay.R.id.fragment_result_preview_2,
                    bundle,
                    null,
                    12
                )
            }
            18 -> {
                // Kind 18 passes the tracker and the event map to the static EventTracker.report.
                EventTracker.report(
                    target as EventTracker?,
                    argument as HashMap<String?, Any?>?
                )
            }
            // Kind 19 hands the argument to the consumer as it is.
            19 -> {
                (target as ValueConsumer).accept(
                    argument
                )
            }
            // Kind 20 applies the seek points, which may be null, to the progressive source.
            20 -> {
                (target as ProgressiveSource).applySeekPoints(argument as SeekPoints?)
            }
            21 -> {
                // Kind 21 passes the updater and the string value to the static
                // ConfigUpdater.applyValue.
                ConfigUpdater.applyValue(
                    target as ConfigUpdater?, argument as String?
                )
            }
            22 -> {
                target as Runnable
                val runner = argument as SerialRunner

                // Kind 22 schedules the runner's next task in finally, so the queue advances even
                // when the target throws. The exception still propagates.
                try {
                    target.run()
                } finally {
                    runner.scheduleNext()
                }
            }
            23 -> {
                // Kind 23 shows the app-open ad only when the manager holds one and an activity is
                // given.
                val ad = (target as AppOpenManager).appOpenAd
                if (ad != null) {
                    val activity = argument as Activity?
                    if (activity != null) {
                        ad.show(activity)
                    }
                }
            }
            24 -> {
                val layoutStyle = NativeAdView.layoutStyle
                (target as NativeAdView).removeView(argument as FrameLayout?)
            }
            25 -> {
                val fragment = target as Fragment
                val manager = argument as InterstitialManager
                // Kind 25 shows the interstitial only while the fragment is not detached, is
                // visible and still has an activity; otherwise nothing happens.
                if (!fragment.isDetached && fragment.isVisible) {
                    val activity = fragment.activity
                    if (activity != null) {
                        manager.showAd(activity)
                    }
                }
            }
            26 -> {
                // Kind 26 gives a UiTask to runOnUiThread, which runs it at once on the UI thread
                // or posts it there.
                val handler = argument as PromptHandler?
                val task = UiTask(handler, 29)
                (target as FragmentActivity).runOnUiThread(task)
            }
            27 -> {
                // Kind 27 sets the delegate once. Any delegate other than EMPTY_PROVIDER means it
                // was already set, and a second call throws IllegalStateException.
                val provider = target as DeferredProvider
                val delegate = argument as ValueProvider?
                if (provider.delegate !== DeferredProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is read and cleared, and the delegate set, under one lock.
                // The handler is called after the lock is released, and a null handler fails the
                // !! check.
                val pendingHandler = synchronized(provider) {
                    val pending = provider.pendingHandler
                    provider.pendingHandler = null
                    provider.delegate = delegate
                    pending
                }
                pendingHandler!!.handle(delegate)
            }
            28 -> {
                // Kind 28 works under the set's lock.
                val valueSet = target as LazyValueSet
                val provider = argument as ValueProvider?
                synchronized(valueSet) {
                    // While values is null, providers queue in pendingProviders. Afterwards, each
                    // provider is read at once and its value added.
                    if (valueSet.values == null) {
                        valueSet.pendingProviders.add(provider)
                    } else {
                        valueSet.values.add(provider!!.get())
                    }
                }
            }
            else -> {
                // Any other kind sets the current thread's priority and, if present, its
                // StrictMode policy, then runs the argument. Both settings stay on that thread.
                target as ThreadSetup
                Process.setThreadPriority(target.priority)
                val policy = target.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (argument as Runnable).run()
            }
        }
    }
}
