package app.resultpreview

import androidx.core.view.isVisible
import com.veltelix.pirates.face.delay.presentation.page.result_preview.ResultPreviewFragment
import app.wrapper.ResultPreviewBinding

class PreviewVisibilityAction(private val fragment: ResultPreviewFragment) {
    /**
     * true shows the progress view and false sets it to GONE.
     */
    suspend operator fun invoke(isVisible: Boolean) {
        val binding = fragment.binding as ResultPreviewBinding
        binding.progress.isVisible = isVisible
    }
}
