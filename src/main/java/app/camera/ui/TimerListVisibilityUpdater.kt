/*
 * Shows or hides the timer list together with its overlay, so after each call both have the same
 * visibility.
 */
package app.camera.ui

import app.util.ViewUtils
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment

internal class TimerListVisibilityUpdater(private val fragment: CameraPreviewFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        if (visible) {
            ViewUtils.show(fragment.requireBinding().timerList)
            ViewUtils.show(fragment.requireBinding().timerListOverlay)
        } else {
            ViewUtils.hide(fragment.requireBinding().timerList)
            ViewUtils.hide(fragment.requireBinding().timerListOverlay)
        }
    }
}
