package player

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Plays the chosen sound aloud on a media3 ExoPlayer, built on the thread that first uses it (the
 * main thread). pauseFlag 1 keeps it silent (no sound chosen, or the recording is saving); play
 * starts only while it is 0. It follows the lifecycle it observes: paused on pause, released on
 * destroy.
 */
class PlayerController(private val context: Context) : DefaultLifecycleObserver {
    val job = SupervisorJob()

    val pauseFlag: Lazy<AtomicInteger> = lazy { AtomicInteger(0) }

    val player: ExoPlayer by lazy { ExoPlayer.Builder(context).build() }

    /**
     * Loads the sound at url without playing it.
     */
    fun setSource(url: String) {
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
    }

    fun play() {
        if (pauseFlag.value.get() == 0) {
            player.play()
        }
    }

    fun pause() {
        player.pause()
    }

    /**
     * Stops and rewinds, keeping the sound loaded for the next play.
     */
    fun stop() {
        player.pause()
        player.seekTo(0L)
    }

    fun release() {
        job.cancel()
        player.release()
    }

    override fun onPause(owner: LifecycleOwner) {
        pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }
}
