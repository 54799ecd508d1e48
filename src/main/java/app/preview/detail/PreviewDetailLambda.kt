/*
 * Runs one of three fragment actions, selected by lambdaType. 0 tints the action button with the
 * try-now colour and updates the progress indicator's visibility. 1 launches observeData on the
 * detail view model and logs a try-now click when a preview is already loaded. Any other value
 * returns the preview id from the fragment arguments.
 */
package app.preview.detail

import extensions.logEvent
import app.launcher.ViewModelLaunch
import app.util.ViewUtils
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import com.veltelix.pirates.face.delay.presentation.page.filter_preview_detail.item.ItemPreviewDetailFragment
import com.veltelix.pirates.face.delay.R

class PreviewDetailLambda(
   val fragment: ItemPreviewDetailFragment,
   val lambdaType: Int
) : () -> Any? {
    override fun invoke(): Any = when(lambdaType) {
        0 -> fragment.run {
            // binding!! throws if the fragment's view binding is null.
            binding!!.actionButton.background.setTint(resources.getColor(R.color.try_now_tint, null))
            ViewUtils.updateVisibility(binding!!.progressIndicator)
            Unit
        }

        1 -> fragment.run {
            val viewModel = detailViewModel
            ViewModelLaunch.launch(viewModel) { viewModel.observeData() }
            val preview = detailViewModel.state.value as FilterPreview?
            if (preview != null) {
                fragment.logEvent("click_try_now", mapOf("video_id" to preview.tracking))
            }
            Unit
        }

        else -> fragment.fragmentArgs.previewId
    }

}
