/*
 * After ten seconds, sends true on the view model's tickChannel.
 */
package app.camera.ui

import kotlinx.coroutines.delay

internal class ResetRecordingAfterDelay(private val viewModel: RecordViewModel) {
    suspend operator fun invoke() {
        delay(10000)

        this.viewModel.tickChannel.send(true)
    }
}
