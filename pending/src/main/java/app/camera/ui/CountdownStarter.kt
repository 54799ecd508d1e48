package app.camera.ui

import com.veltelix.pirates.face.delay.domain.model.record.CountdownTime
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment
import kotlinx.coroutines.delay

internal suspend fun startCountdown(fragment: CameraPreviewFragment, selected: CountdownTime) {
    fragment.cameraViewModel.selectedCountdownMutable.value = selected
    // The selection is published 300 ms before the recording flag is cleared, so the two updates
    // never arrive together.
    delay(300L)
    fragment.cameraViewModel.isRecordingActiveMutable.value = false
}
