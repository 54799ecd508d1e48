/*
 * Runs the recording countdown on the view model. It loads the chosen time into
 * countdownRemaining, then lowers it by one each second until it reaches zero. At zero it cancels
 * the given scope's context and signals countdownFinishedChannel.
 */
package app.camera.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import com.veltelix.pirates.face.delay.domain.model.record.CountdownTime

internal class CountdownLoop(private val viewModel: RecordViewModel, private val countdownTime: CountdownTime) {
    suspend operator fun invoke(scope: CoroutineScope) {
        this.viewModel.countdownRemaining.value = this.countdownTime.value

        delay(1000L)

        while (true) {
            val currentCountdownValue = this.viewModel.countdownRemaining.value

            // The value is lowered only if no other writer changed it since the read; if that
            // fails, the loop reads again with no delay. THREE reads 2, 1 and 0 after one, two and
            // three seconds.
            if (viewModel.countdownRemaining.compareAndSet(currentCountdownValue, currentCountdownValue - 1)) {
                if (this.viewModel.countdownRemaining.value <= 0) {
                    scope.coroutineContext.cancel()

                    this.viewModel.countdownFinishedChannel.send(Unit)
                    break
                } else {
                    delay(1000L)
                }
            }
        }
    }
}
