/*
 * Wraps one lazily built ExoPlayer for sound playback and passes its end-of-playback event to the
 * registered PlayerListeners, tagged with currentSound. Callers load with setSource, then call
 * play. play is gated by pauseFlag, so setting it to 1 makes play do nothing, while pause, stop
 * and release still act. The observed lifecycle drives pause and release, and release cancels job
 * along with the player.
 */
package player

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.veltelix.pirates.face.delay.domain.model.filter.Sound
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

    /**
     * Any value but 0 makes play do nothing, and the flag is read afresh on every play call.
     */
    val pauseFlag: Lazy<AtomicInteger> = lazy { AtomicInteger(0) }

    /**
     * Built on first access, so the player is created by whichever of setSource, play, pause or
     * stop runs first; the listener is added exactly once here.
     */
    val player: ExoPlayer by lazy {
        ExoPlayer.Builder(context).build().also {
            it.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    val sound = currentSound ?: return
                    // The listener list is copied with toList before the loop, so a listener that
                    // removes itself in its callback does not change the list being iterated; with
                    // no currentSound the end of playback goes unreported.
                    if (playbackState == Player.STATE_ENDED) listeners.toList().forEach { l -> l.onPlayStateChanged(PlayState.Completed, sound) }
                }
            })
        }
    }

    /** The sound being played, reported to listeners with each state change. */
    var currentSound: Sound? = null

    private val listeners = mutableListOf<PlayerListener>()

    fun addListener(listener: PlayerListener) {
        listeners += listener
    }

    fun removeListener(listener: PlayerListener) {
        listeners -= listener
    }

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
