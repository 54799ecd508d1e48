/*
 * Shows the fragment's loading view while loading is true and otherwise sets it GONE, so it takes
 * no layout space.
 */
package app.camera.ui

import android.view.View
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment

internal class LoadingVisibilityUpdater(private val fragment: CameraPreviewFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(loading: Boolean) {
        fragment.requireBinding().loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
