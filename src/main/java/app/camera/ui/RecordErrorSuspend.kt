/*
 * Puts the record state into ERROR and shows a short snackbar with the error text on the
 * fragment's root view.
 */
package app.camera.ui

import com.google.android.material.snackbar.Snackbar
import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.domain.model.record.RecordState
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment

internal class RecordErrorSuspend(private val fragment: CameraPreviewFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(failed: Boolean) {
        fragment.cameraViewModel.setRecordState(RecordState.ERROR)
        Snackbar.make(fragment.requireBinding().root, fragment.getString(R.string.error_text), Snackbar.LENGTH_SHORT).show()
    }
}
