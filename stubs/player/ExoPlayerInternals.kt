// Stand-ins for media3 ExoPlayer internals (ExoPlayerImpl, its PlaybackInfo / PlaybackInfoUpdate, playlist
// timeline, media source holders, internal message loop, component listener, and PlayerView's private image
// output), package-private or private in the served library so Kotlin can't reach them: only the members the
// app's files call. The public parts they hold (Timeline, MediaPeriodId) are the real classes.
package player

import android.graphics.Bitmap
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import analytics.PlayerEventCollector

class PlaybackState(
    val timeline: Timeline,
    val periodId: MediaSource.MediaPeriodId,
    val discontinuityStartPositionUs: Long,
    val positionUs: Long
)

class PlaybackUpdate {
    var operationAcks = 0
    var hasPositionDiscontinuity = false
    var discontinuityReason = 0
    var playbackInfo: Any? = null
}

interface PlaylistTimeline {
    val timelines: Array<Timeline>
}

class SourceHolder {
    var timeline: Timeline? = null
}

class AudioPlayer(var playbackInfo: PlaybackState) {
    var pendingOperationAcks = 0
    var pendingDiscontinuityReason = 0
    var pendingDiscontinuity = false
    var maskingWindowIndex = 0
    var maskingWindowPositionMs = 0L
    val sourceHolders: MutableList<Any?> = ArrayList()
    val period = Timeline.Period()
    val analytics = PlayerEventCollector()

    fun updatePlaybackInfo(
        playbackInfo: PlaybackState,
        timelineChangeReason: Int,
        positionDiscontinuity: Boolean,
        positionDiscontinuityReason: Int,
        discontinuityWindowStartPositionUs: Long,
        ignored: Int,
        repeatCurrentMediaItem: Boolean
    ) {
        // Only stores the new info; ExoPlayerImpl.updatePlaybackInfo also compares it with the old
        // one and notifies listeners of each change.
        this.playbackInfo = playbackInfo
    }
}

/** The player's internal listener, which reaches back to its player. */
class ExoComponentListener(val player: AudioPlayer)

fun interface MessageTarget {
    fun handleMessage(messageType: Int, payload: Any?)
}

class QueuedMessage(val target: MessageTarget, val messageType: Int, val payload: Any?) {
    var isProcessed = false
        private set

    @Synchronized
    fun markAsProcessed(isDelivered: Boolean) {
        // Ignores isDelivered and wakes no waiting thread; media3's PlayerMessage.markAsProcessed
        // records delivery and calls notifyAll.
        isProcessed = true
    }
}

class PlaybackLoop

/** PlayerView's private image-output step; the stand-in leaves the view as it is. */
object PlayerViewImage {
    @JvmStatic
    fun a(view: PlayerView?, bitmap: Bitmap?) {}
}
