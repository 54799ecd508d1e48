/*
 * Runs one save of the result clip and reports the outcome as a single event.
 */
package result

import app.resultpreview.ResultPreviewViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Save on the result screen: keeps the clip through the view model's save use case while the
 * loading state is on, then sends the saved path on filterEvents ("" when saving failed, which the
 * screen shows as an error).
 */
class SaveVideoTask(private val viewModel: ResultPreviewViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._loadingState.value = true
        val saved = try {
            viewModel.repository(viewModel.resultPath)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops, and any other exception
            // becomes the empty path. When cancelled, loading stays on and nothing is sent.
            throw e
        } catch (e: Exception) {
            ""
        }
        viewModel._loadingState.value = false
        viewModel.filterEvents.send(saved)
    }
}
