/*
 * Counts recording seconds on the view model: after a one-second wait it adds one to
 * elapsedSecondsMutable each second, and it sets SAVING when the count equals targetSeconds.
 */
package app.camera.ui

import kotlinx.coroutines.delay
import com.veltelix.pirates.face.delay.domain.model.record.RecordState

internal class CountdownTicker(private val viewModel: RecordViewModel, private val targetSeconds: Int) {
    suspend fun invoke() {

        delay(1000)

        // There is no exit, so this runs until its coroutine is cancelled.
        while (true) {
            val elapsedSecondsMutable = viewModel.elapsedSecondsMutable
            elapsedSecondsMutable.value += 1

            if (viewModel.elapsedSecondsMutable.value == targetSeconds) {
                this.viewModel.setRecordState(RecordState.SAVING)
            }

            delay(1000)
        }
    }
}
