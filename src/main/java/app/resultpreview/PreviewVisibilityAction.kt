package app.resultpreview

import androidx.core.view.isVisible
import com.veltelix.pirates.face.delay.presentation.page.result_preview.ResultPreviewFragment
import app.wrapper.ResultPreviewBinding

class PreviewVisibilityAction(private val fragment: ResultPreviewFragment) : suspend (Boolean) -> Unit {
    /**
     * true shows the progress view and false sets it to GONE.
     */
    override suspend fun invoke(isVisible: Boolean) {
        val binding = fragment.binding as ResultPreviewBinding
        binding.progress.isVisible = isVisible
    }
}
