/*
 * Handles fragment results for sound and filter updates. It acts only when the request key matches
 * its kind and the bundle holds a string under the expected key.
 */
package app.camera.ui

import android.os.Bundle
import common.BaseAdParser
import util.launchInScope
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment

/**
 * One listener class serves two result keys, chosen by kind. 0 handles sound updates and any other
 * value handles filter updates.
 */
internal class ResultListener(
    private val fragment: CameraPreviewFragment,
    private val kind: Int
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> if (requestKey == "request_sound_update") {
                result.getString("update_sound_key")
                ?.let { key ->
                    val viewModel = fragment.cameraViewModel
                    // An empty sound key clears pendingSoundMutable. Any other key loads that
                    // sound through LoadSoundForFilter in the view model's scope.
                    if (key.isEmpty()) {
                        viewModel.pendingSoundMutable.value = null
                    } else {
                        viewModel.launchInScope { LoadSoundForFilter(viewModel, key)() }
                    }
                }
            }
            else -> if (requestKey == "request_filter_update") {
                // A filter key that is present is passed to selectFilter inside a coroutine
                // started through BaseAdParser.launchInScope.
                result.getString("update_filter_key")
                ?.let { key ->
                    BaseAdParser.launchInScope(fragment) { selectFilter(fragment, key) }
                }
            }
        }
    }
}
