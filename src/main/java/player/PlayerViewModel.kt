/*
 * Plays a looping preview built lazily by seekReportingPlayer, passing its ready and seek events
 * to the two nullable callbacks, which are read at each event and so can be set at any time.
 * created keeps pause and release from building a player just to stop it. release clears prepared,
 * so resume does nothing until the next prepare.
 */
package player

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * Plays one preview page's video. [onPageSelected] runs once the video is ready to show;
 * [onSeek] gets (fromUser, position, force) after a seek. resume plays only a prepared video.
 */
class PlayerViewModel(private val context: Context) {
    var onPageSelected: (() -> Any?)? = null
    var onSeek: ((Boolean, Long, Boolean) -> Unit)? = null

    private var prepared = false
    private var created = false

    val player: ExoPlayer by lazy {
        created = true
        // Seeks reported here always pass fromUser true and force false.
        seekReportingPlayer(context, { onPageSelected?.invoke() }) { onSeek?.invoke(true, it, false) }
            .also { it.repeatMode = Player.REPEAT_MODE_ONE }
    }

    /** Loads the video at [url]; it plays when ready. */
    fun prepare(url: String) {
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.playWhenReady = true
        prepared = true
    }

    fun isPrepared(): Boolean = prepared

    fun pause() {
        if (created) player.pause()
    }

    fun resume() {
        if (prepared) player.play()
    }

    fun release() {
        if (created) player.release()
        prepared = false
    }
}
