/*
 * Coroutine step that resets the elapsed-seconds state and then runs CountdownTicker.
 */
package app.camera.ui

import kotlinx.coroutines.CoroutineScope

/**
 * The RECORDING state's clock: each recording counts from 0, and CountdownTicker moves it to
 * SAVING at recordSeconds.
 */
internal class RecordingCountdownTask(
    private val viewModel: RecordViewModel,
    private val recordSeconds: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The reset comes before ticking, so a second recording starts from 0 instead of from the
        // last count.
        viewModel.elapsedSecondsMutable.value = 0
        CountdownTicker(viewModel, recordSeconds).invoke()
    }
}
