/*
 * Stores the chosen countdown on the fragment's camera view model, waits 300 ms, then clears the
 * recording-active flag. CountdownStarter wraps this as a suspend function of a CoroutineScope so
 * that it can be launched as a coroutine body.
 */
package app.camera.ui

import com.veltelix.pirates.face.delay.domain.model.record.CountdownTime
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment
import kotlinx.coroutines.delay

internal suspend fun startCountdown(fragment: CameraPreviewFragment, selected: CountdownTime) {
    fragment.cameraViewModel.selectedCountdownMutable.value = selected
    // This suspension point can be cancelled, and if it is, the countdown stays published while
    // the recording-active flag is left unchanged.
    delay(300L)
    fragment.cameraViewModel.isRecordingActiveMutable.value = false
}

/** The countdown pick as a lifecycle task: publishes [selected] through [startCountdown]. */
class CountdownStarter(
    private val fragment: CameraPreviewFragment,
    private val selected: CountdownTime,
    completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = startCountdown(fragment, selected)
}
