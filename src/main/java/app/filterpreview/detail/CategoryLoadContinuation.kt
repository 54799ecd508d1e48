/*
 * Serves as an onStart action: when collection of the filter flow starts, it runs the view model's
 * loadFilters and emits nothing to the collector itself.
 */
package app.filterpreview.detail

import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import kotlinx.coroutines.flow.FlowCollector

class CategoryLoadContinuation(val viewModel: FilterPreviewDetailViewModel) :
    suspend (FlowCollector<List<FilterPreview>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<FilterPreview>>) {
        viewModel.loadFilters()
    }
}
