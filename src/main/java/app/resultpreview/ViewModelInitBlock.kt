/*
 * Fills the result view model's state with the list that ExcludeCurrentPreviewFilter returns.
 */
package app.resultpreview

import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The result view model's start: the recommendations are every preview but the current one. */
class ViewModelInitBlock(private val viewModel: ResultPreviewViewModel) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // The filtering runs on the IO dispatcher; the state is written after withContext returns,
        // back on the caller's dispatcher.
        val others = withContext(
            Dispatchers.IO,
            ExcludeCurrentPreviewFilter(viewModel, null) as suspend CoroutineScope.() -> List<FilterPreview>
        )
        viewModel._uiState.value = others
    }
}
