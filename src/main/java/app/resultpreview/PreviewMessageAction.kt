/*
 * Handles a save result message. A null or empty message shows the generic try-again error on the
 * fragment's root view. Any other message is handed to a FragmentAction that runs under the
 * full_save ad placement.
 */
package app.resultpreview

import app.action.FragmentAction
import app.ext.runWithAdPlacement
import app.extensions.showMessage
import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.presentation.page.result_preview.ResultPreviewFragment

class PreviewMessageAction(private val fragment: ResultPreviewFragment) : suspend (String?) -> Unit {
    override suspend fun invoke(message: String?) {
        if (message.isNullOrEmpty()) {
            val binding = fragment.binding
            val view = binding.root
            view.showMessage(fragment.getString(R.string.an_error_occurred_please_try_again))
        } else {
            fragment.runWithAdPlacement("full_save", FragmentAction(17, fragment, message))
        }
    }
}
