/*
 * Suspend-block wrapper, so RecordViewModel can launch ResetRecordingAfterDelay as a job it can
 * cancel.
 */
package app.camera.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Started at SAVING once stopVideo is asked for. onVideoTaken cancels it; if the video has not
 * arrived after ten seconds, ResetRecordingAfterDelay signals the failure on tickFlow.
 */
internal class FinishRecordingTask(private val viewModel: RecordViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The delay step runs inline in this job, so cancelling the job cancels the wait.
        ResetRecordingAfterDelay(viewModel)()
    }
}
