/*
 * Sends one Unit to the view model's shareEvents, suspending for as long as send does.
 */
package app.resultpreview

import kotlinx.coroutines.CoroutineScope

class ResultPreviewFlowCollector(private val viewModel: ResultPreviewViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.shareEvents.send(Unit)
    }
}
