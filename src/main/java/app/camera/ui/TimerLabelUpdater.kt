/*
 * Shows the remaining countdown seconds on the fragment's timer label, and hides the label once
 * the value reaches zero or goes negative.
 */
package app.camera.ui

import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment
import java.util.Locale
import app.util.ViewUtils

internal fun updateTimerLabel(fragment: CameraPreviewFragment, secondsLeft: Int) {
    if (secondsLeft <= 0) {
        ViewUtils.hide(fragment.binding.timerLabel)
    } else {
        ViewUtils.show(fragment.binding.timerLabel)
        // Formatting uses the default locale, so the digits follow the user's locale settings; 3
        // shows as "3".
        fragment.binding.timerLabel.text = String.format(Locale.getDefault(), "%d", secondsLeft)
    }
}
