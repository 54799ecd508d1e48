/*
 * Declares the play states and the callback that reports them, always paired with the non-null
 * Sound concerned.
 */
package player

import com.veltelix.pirates.face.delay.domain.model.filter.Sound

/** What the sound player is doing with the sound it plays. */
enum class PlayState { Playing, Paused, Completed }

/** Told each time the sound player's state changes, with the sound it concerns. */
interface PlayerListener {
    fun onPlayStateChanged(state: PlayState, selectedSound: Sound)
}
