package app.camera.ui

import android.view.View
import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.domain.model.filter.Sound
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment
import java.util.concurrent.atomic.AtomicInteger

internal class SoundSelectionHandler(private val g: CameraPreviewFragment) : suspend (Sound?) -> Unit {
    override suspend fun invoke(p1: Sound?) {
        val filename = p1?.name
        val currentText = g.requireBinding().soundName.text
        
        // A repeated emission of the shown sound is skipped. A null sound never matches the text,
        // so clearing always runs.
        if (filename == currentText) {
            return
        }
        
        val hasSound = p1 != null
        
        // A null or empty name shows the default label.
        val newText = (p1?.name ?: "").ifEmpty { g.getString(R.string.video_tape_text) }
        g.requireBinding().soundName.text = newText
        
        (g.playerController.pauseFlag.value as AtomicInteger).set(if (hasSound) 0 else 1)
        
        // A sound sets the player source from its url path. With no sound, playback stops.
        if (p1 != null) {
            val url = "https://resources.example/main/" + p1.url
            g.playerController.setSource(url)
        } else {
            g.playerController.stop()
        }
    }
}
