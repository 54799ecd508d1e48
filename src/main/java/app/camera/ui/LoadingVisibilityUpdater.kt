package app.camera.ui

import android.view.View
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment

/**
 * true shows the loading view. false uses GONE, so the view also gives up its layout space.
 */
internal class LoadingVisibilityUpdater(private val f: CameraPreviewFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        f.requireBinding().loadingView.visibility = if (p1) View.VISIBLE else View.GONE
    }
}
