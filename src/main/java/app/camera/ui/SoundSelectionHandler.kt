/*
 * Updates the sound label and the preview player for a newly selected sound, or stops the player
 * when the selection is null.
 */
package app.camera.ui

import android.view.View
import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.domain.model.filter.Sound
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment

internal class SoundSelectionHandler(private val fragment: CameraPreviewFragment) : suspend (Sound?) -> Unit {
    override suspend fun invoke(sound: Sound?) {
        val filename = sound?.name
        val currentText = fragment.requireBinding().soundName.text
        
        // Returns early when the new name equals the label's current text, so the player source is
        // not set again.
        if (filename == currentText) {
            return
        }
        
        val hasSound = sound != null
        
        // A null sound or an empty name shows the video tape text instead.
        val newText = (sound?.name ?: "").ifEmpty { fragment.getString(R.string.video_tape_text) }
        fragment.requireBinding().soundName.text = newText
        
        fragment.playerController.pauseFlag.value.set(if (hasSound) 0 else 1)
        
        if (sound != null) {
            val url = "https://resources.example/main/" + sound.url
            fragment.playerController.setSource(url)
        } else {
            fragment.playerController.stop()
        }
    }
}
