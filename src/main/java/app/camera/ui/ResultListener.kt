package app.camera.ui

import android.os.Bundle
import common.BaseAdParser
import util.launchInScope
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment

/**
 * One listener class serves two result keys, chosen by k. 0 handles sound updates and any other
 * value handles filter updates.
 */
internal class ResultListener(
    private val f: CameraPreviewFragment,
    private val k: Int
) : (String, Bundle) -> Unit {
    override fun invoke(p1: String, p2: Bundle) {
        when (k) {
            0 -> if (p1 == "request_sound_update") {
                p2.getString("update_sound_key")
                ?.let { key ->
                    val viewModel = f.cameraViewModel
                    // An empty key clears the pending sound instead of loading one.
                    if (key.isEmpty()) {
                        viewModel.pendingSoundMutable.value = null
                    } else {
                        viewModel.launchInScope { LoadSoundForFilter(viewModel, key)() }
                    }
                }
            }
            else -> if (p1 == "request_filter_update") {
                p2.getString("update_filter_key")
                ?.let { key ->
                    BaseAdParser.launchInScope(f) { selectFilter(f, key) }
                }
            }
        }
    }
}
