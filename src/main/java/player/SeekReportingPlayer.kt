/*
 * Builds an ExoPlayer with one listener that turns two player events into plain callbacks;
 * PlayerViewModel and VideoPlayerController both use it.
 */
package player

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * An ExoPlayer that runs [onReady] each time its video is ready to show and gives [onSeek] the
 * position after each seek.
 */
internal fun seekReportingPlayer(context: Context, onReady: () -> Unit = {}, onSeek: (Long) -> Unit): ExoPlayer =
    ExoPlayer.Builder(context).build().also {
        it.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // A player can re-enter STATE_READY after buffering, so onReady may run more than
                // once for the same video.
                if (playbackState == Player.STATE_READY) onReady()
            }

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
                // Only seek discontinuities count, so a REPEAT_MODE_ONE loop back to the start,
                // which reports an auto transition, is not passed on.
                if (reason == Player.DISCONTINUITY_REASON_SEEK) onSeek(newPosition.positionMs)
            }
        })
    }
