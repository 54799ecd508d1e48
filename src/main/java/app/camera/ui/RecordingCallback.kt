/*
 * Passes camera events to the camera view model. A camera error moves the state to ERROR, and a
 * started recording launches the recording countdown. A delivered video ends the SAVING wait and
 * may open the result screen.
 */
package app.camera.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import common.BaseAdParser
import com.veltelix.pirates.face.delay.domain.model.record.RecordState
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult

internal class RecordingCallback(private val fragment: CameraPreviewFragment) : CameraListener() {
    override fun onCameraError(exception: CameraException) {
        fragment.cameraViewModel.setRecordState(RecordState.ERROR)
        fragment.cameraViewModel.isProcessing.value = false
        // This is the same tickChannel signal that RecordStateHandler sends when the snapshot
        // cannot start.
        fragment.cameraViewModel.tickChannel.trySend(true)
    }

    override fun onVideoRecordingStart() {
        val viewModel = fragment.cameraViewModel
        // Any earlier countdown is cancelled first, so a repeated start does not leave two
        // countdowns running.
        viewModel.countdownJob?.cancel(null)
        viewModel.countdownJob = null
        val recordTime = viewModel.recordTime.value.first.value
        viewModel.countdownJob = viewModel.viewModelScope.launch(block = RecordingCountdownTask(viewModel, recordTime))
    }

    override fun onVideoTaken(result: VideoResult) {
        val viewModel = fragment.cameraViewModel
        // Cancels the FinishRecordingTask that RecordStateHandler launched on SAVING, because the
        // video has now arrived.
        viewModel.finishJob?.cancel(null)
        viewModel.finishJob = null
        fragment.cameraViewModel.setRecordState(RecordState.FINISHED)
        // If result.file is null, checkNotNull throws IllegalStateException with this message.
        val absolutePath = checkNotNull(result.file) { "File is only available when takeVideo(File) is used." }.absolutePath
        val (filterIndex, filters) = fragment.cameraViewModel.filterSelection.value
        
        // With no valid selection, meaning an index below 0 or an empty list, the state stays
        // FINISHED and no result screen opens.
        if (filterIndex.toInt() < 0 || filters.isEmpty()) {
            return
        }
        
        // The result screen opens with the video's path, but only from inside the callback passed
        // to showFullScreenAd.
        BaseAdParser.showFullScreenAd(fragment, "full_finish") { fragment.openResult(absolutePath) }
    }
}
