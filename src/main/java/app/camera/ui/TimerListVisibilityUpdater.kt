package app.camera.ui

import app.util.ViewUtils
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment

/**
 * The list and its overlay are always shown or hidden together.
 */
internal class TimerListVisibilityUpdater(private val f: CameraPreviewFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(p1: Boolean) {
        if (p1) {
            ViewUtils.show(f.requireBinding().timerList)
            ViewUtils.show(f.requireBinding().timerListOverlay)
        } else {
            ViewUtils.hide(f.requireBinding().timerList)
            ViewUtils.hide(f.requireBinding().timerListOverlay)
        }
    }
}
