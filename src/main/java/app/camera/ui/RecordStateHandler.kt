/*
 * Drives the camera screen through each RecordState: TIMER hides the bars and starts the
 * countdown, RECORDING writes a video snapshot and starts the filter, and SAVING stops the camera
 * and detaches the filter. Audio preview playback is touched only when previewChannel holds a
 * value. Jobs pass between states through the view model. SAVING cancels the countdownJob that
 * RecordingCallback.onVideoRecordingStart launched. RecordingCallback cancels the finishJob that
 * SAVING launches. Each branch that runs to the end finishes by showing the loading view only for
 * SAVING.
 */
package app.camera.ui

import android.view.View
import app.audio.PlaybackStartTask
import androidx.lifecycle.viewModelScope
import app.util.ViewUtils
import common.BaseAdParser
import com.veltelix.pirates.face.delay.domain.model.record.RecordState
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class RecordStateHandler(private val fragment: CameraPreviewFragment) : suspend (RecordState) -> Unit {
    override suspend fun invoke(state: RecordState) {
        val binding = fragment.requireBinding()
        when (state) {
            RecordState.TIMER -> {
                if (fragment.cameraViewModel.previewChannel.value != null) {
                    fragment.playerController.stop()
                }
                
                // INVISIBLE rather than GONE keeps the bars' layout space, so the preview does not
                // shift during the countdown.
                binding.topBar.visibility = View.INVISIBLE
                binding.bottomBar.visibility = View.INVISIBLE
                
                val viewModel = fragment.cameraViewModel
                val countdownTime = viewModel.countdownTime.value
                // The countdown runs in the view model's scope, and its job is stored in timerJob.
                viewModel.timerJob = viewModel.viewModelScope.launch(block = TimerCountdownTask(viewModel, countdownTime))
            }
            RecordState.RECORDING -> {
                if (fragment.cameraViewModel.previewChannel.value != null) {
                    val player = fragment.playerController
                    // Playback starts on Main in a scope tied to player.job, so cancelling that
                    // job also cancels this start.
                    CoroutineScope(Dispatchers.Main + player.job).launch(block = PlaybackStartTask(player))
                }
                
                // Each recording gets its own file, filesDir/temp/<currentTimeMillis>.mp4, and the
                // temp folder is created on first use.
                val tempDirPath = fragment.requireContext().filesDir.absolutePath + "/temp"
                val tempDir = File(tempDirPath)
                if (!tempDir.exists()) {
                    tempDir.mkdirs()
                }
                val outputPath = tempDirPath + "/" + System.currentTimeMillis() + ".mp4"
                
                val cameraView = binding.cameraView
                // A failure to start the snapshot is printed and reported as a camera error; no
                // filter sequence runs without a video.
                try {
                    cameraView.takeVideoSnapshot(File(outputPath))
                } catch (e: Exception) {
                    e.printStackTrace()
                    // This return also skips the final loading-view update below. tickChannel gets
                    // the same true signal that RecordingCallback sends on a camera error.
                    fragment.cameraViewModel.tickChannel.trySend(true)
                    return
                }
                
                // The label that showed the countdown's seconds now shows the recording clock.
                binding.countdownText.text = fragment.cameraViewModel.timerText.value
                ViewUtils.show(binding.countdownText)

                // Nothing runs here if FilterTypeApplier has not stored a filter view.
                fragment.filterViewOrNull?.runFilterSequence()
                
                BaseAdParser.trackScreen(fragment, "DetailVideo_Recording")
            }
            RecordState.SAVING -> {
                if (fragment.cameraViewModel.previewChannel.value != null) {
                    fragment.playerController.stop()
                    // pauseFlag is set to 1 here, the same value SoundSelectionHandler sets when
                    // no sound is chosen.
                    fragment.playerController.pauseFlag.value.set(1)
                }
                
                val viewModel = fragment.cameraViewModel
                // Stops the recording countdown that RecordingCallback.onVideoRecordingStart
                // launched.
                viewModel.countdownJob?.cancel(null)
                viewModel.countdownJob = null
                
                // The filter view is detached and the video stopped only after this 500 ms pause.
                delay(500L)
                
                // Detach the current filter view from the camera
                fragment.filterViewOrNull?.let { filterView ->
                    filterView.viewScope.cancel()
                    // The listener is removed through filterView.cameraView before that reference
                    // is nulled, since the removal needs it.
                    val listener = filterView.cameraListener
                    if (listener != null) {
                        filterView.cameraView?.removeCameraListener(listener)
                        filterView.cameraListener = null
                    }
                    if (filterView.cameraView != null) {
                        filterView.cameraView = null
                    }
                }
                
                val cameraView = fragment.requireBinding().cameraView
                try {
                    // A failing stopVideo is only printed, and FinishRecordingTask is still
                    // launched after it.
                    cameraView.stopVideo()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                
                val finishViewModel = fragment.cameraViewModel
                // RecordingCallback.onVideoTaken cancels and clears this job when the video result
                // arrives.
                finishViewModel.finishJob = finishViewModel.viewModelScope.launch(block = FinishRecordingTask(finishViewModel))
            }
            RecordState.IDLE -> {
                ViewUtils.show(binding.topBar)
                ViewUtils.show(binding.bottomBar)
                binding.countdownText.visibility = View.INVISIBLE
            }
            RecordState.ERROR -> {
                // The error itself is shown as a snackbar (RecordErrorSuspend).
                ViewUtils.hide(binding.loadingView)
            }
            RecordState.FINISHED -> {}
        }
        
        // For example, ERROR hides loadingView above and this line sets it GONE again; only SAVING
        // leaves it VISIBLE.
        fragment.requireBinding().loadingView.visibility = if (state != RecordState.SAVING) View.GONE else View.VISIBLE
    }
}
