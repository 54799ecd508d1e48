/*
 * After an initial 500 ms wait, and then every 500 ms, formats the player's position as mm:ss and
 * writes it into the view model's selected sound state. The loop stops once the given scope is no
 * longer active.
 */
package app.filter.diff

import com.veltelix.pirates.face.delay.presentation.page.add_sound.AddSoundFragment
import java.util.Locale
import java.util.concurrent.TimeUnit.MINUTES
import java.util.concurrent.TimeUnit.SECONDS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

class TimerUpdateCoroutine(private val fragment: AddSoundFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(500L)

        while (true) {
            val position = (fragment.playerController.player.currentPosition / 1000).toInt().toLong()
            val minutes = MINUTES.convert(position, SECONDS)
            // This gives the seconds within the minute: 125 s yields minutes 2 and seconds 125 −
            // 120 = 5, shown as 02:05.
            val seconds = SECONDS.convert(position, SECONDS) - SECONDS.convert(1L, MINUTES) * minutes
            val time = String.format(
                Locale.getDefault(),
                "%02d:%02d",
                minutes,
                seconds
            )
            fragment.selectionViewModel.isFirstLoad.set(false)
            fragment.selectionViewModel.selectedSoundState.update {
                it.copy(elapsed = time)
            }

            // The loop ends only when the scope is no longer active, and this is checked after
            // each update.
            if (scope.isActive) {
                delay(500L)
            } else {
                break
            }
        }

    }
}
