/*
 * Plays a saved video through seekReportingPlayer and remembers across a pause whether playback
 * was wanted. pause stores playWhenReady in playOnResume before pausing, resume plays only if it
 * was true, and prepare applies it, so a video the user had paused stays paused when the screen
 * returns. created keeps pause and release from building a player.
 */
package player

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/**
 * Plays one saved video on a media3 ExoPlayer. [onStateChanged] runs when the video is ready to
 * show; [onSeek] gets (fromUser, position, force) after a seek. pause/resume follow the screen.
 */
class VideoPlayerController(private val context: Context) {
    var onStateChanged: (() -> Any?)? = null
    var onSeek: ((Boolean, Long, Boolean) -> Unit)? = null

    private var created = false
    private var playOnResume = true

    val player: ExoPlayer by lazy {
        created = true
        seekReportingPlayer(context, { onStateChanged?.invoke() }) { onSeek?.invoke(true, it, false) }
    }

    /** Loads the video at [path] and plays it when ready. */
    fun prepare(path: String) {
        player.setMediaItem(MediaItem.fromUri(path))
        player.prepare()
        player.playWhenReady = playOnResume
    }

    fun pause() {
        if (!created) return
        playOnResume = player.playWhenReady
        player.pause()
    }

    fun resume() {
        if (created && playOnResume) player.play()
    }

    fun release() {
        if (created) player.release()
    }
}
