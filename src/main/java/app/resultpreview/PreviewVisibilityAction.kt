/*
 * Mirrors a boolean stream onto the fragment's progress indicator: true shows it and false hides
 * it.
 */
package app.resultpreview

import androidx.core.view.isVisible
import com.veltelix.pirates.face.delay.presentation.page.result_preview.ResultPreviewFragment

class PreviewVisibilityAction(private val fragment: ResultPreviewFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isVisible: Boolean) {
        val binding = fragment.binding
        // Setting isVisible to false makes the view GONE, so it takes no layout space.
        binding.progress.isVisible = isVisible
    }
}
