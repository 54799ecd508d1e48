package app.camera.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import common.BaseAdParser
import com.veltelix.pirates.face.delay.domain.model.record.RecordState
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult

/**
 * Camera events drive the record state. An error also clears the processing flag so the UI is not
 * left busy.
 */
internal class RecordingCallback(private val f: CameraPreviewFragment) : CameraListener() {
    override fun onCameraError(p1: CameraException) {
        f.cameraViewModel.setRecordState(RecordState.ERROR)
        f.cameraViewModel.isProcessing.value = false
        f.cameraViewModel.tickChannel.trySend(true)
    }

    override fun onVideoRecordingStart() {
        val viewModel = f.cameraViewModel
        // Any earlier countdown is cancelled first, so one countdown runs per recording.
        viewModel.countdownJob?.cancel(null)
        viewModel.countdownJob = null
        val recordTime = viewModel.recordTime.value.first.value
        viewModel.countdownJob = viewModel.viewModelScope.launch(block = RecordingCountdownTask(viewModel, recordTime))
    }

    override fun onVideoTaken(p1: VideoResult) {
        val viewModel = f.cameraViewModel
        // The finish job is dropped once the video has arrived.
        viewModel.finishJob?.cancel(null)
        viewModel.finishJob = null
        f.cameraViewModel.setRecordState(RecordState.FINISHED)
        // Throws if the result carries no file.
        val absolutePath = checkNotNull(p1.file) { "File is only available when takeVideo(File) is used." }.absolutePath
        val (filterIndex, filters) = f.cameraViewModel.filterSelection.value
        
        // A negative filter index or an empty filter list stops here, and the result is not
        // opened.
        if (filterIndex.toInt() < 0 || filters.isEmpty()) {
            return
        }
        
        BaseAdParser.showFullScreenAd(f, "full_finish") { f.openResult(absolutePath) }
    }
}
