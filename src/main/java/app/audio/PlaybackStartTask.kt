/*
 * Coroutine step that restarts the player.
 */
package app.audio

import kotlinx.coroutines.CoroutineScope
import player.PlayerController

/**
 * Starts the chosen sound from its beginning as the recording starts.
 */
class PlaybackStartTask(private val player: PlayerController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Seeking first makes a second recording replay the sound from the start instead of from
        // where the last one stopped.
        player.player.seekTo(0L)
        player.play()
    }
}
