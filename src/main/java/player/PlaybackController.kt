/*
 * Owns the result screen's ExoPlayer, created on first use and set to loop the one clip. prepare
 * loads a path, and play and pause follow the screen. pausedByUser blocks play until it is
 * cleared, and release frees the player. Seeks reported by the player reach seekCallback with
 * fromUser true and force false.
 */
package player

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * Plays the recorded clip on the result screen. [pausedByUser] keeps a user's pause over the
 * screen's own pause/resume; [seekCallback] gets (fromUser, position, force) after a seek.
 */
class PlaybackController(private val context: Context) {
    var pausedByUser = false
    var seekCallback: ((Boolean, Long, Boolean) -> Unit)? = null

    /**
     * Built on first access, so prepare, pause or release can each be what creates it; the same
     * instance is kept afterwards.
     */
    val player: ExoPlayer by lazy {
        // seekCallback is read at the moment a seek is reported, so it may be set or replaced
        // after the player exists.
        seekReportingPlayer(context) { seekCallback?.invoke(true, it, false) }
            .also { it.repeatMode = Player.REPEAT_MODE_ONE }
    }

    /** The player, with play-when-ready set to [playWhenReady]. */
    fun getPlayer(playWhenReady: Boolean): ExoPlayer = player.also { it.playWhenReady = playWhenReady }

    /** Playback may resume unless the user paused it. */
    fun shouldResume(): Boolean = !pausedByUser

    fun play() {
        // The user's pause wins: play does nothing while pausedByUser is true.
        if (shouldResume()) player.play()
    }

    fun pause() = player.pause()

    fun release() = player.release()

    companion object {
        /** Loads the clip at [path] into [controller]'s player. */
        fun prepare(controller: PlaybackController, path: String) {
            // Each call replaces the current item and prepares the player again.
            controller.player.setMediaItem(MediaItem.fromUri(path))
            controller.player.prepare()
        }
    }
}
