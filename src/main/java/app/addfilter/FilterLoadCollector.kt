/*
 * Marks the filter that matches initialFilterId as selected, working on Dispatchers.Default, then
 * stores that list in the view model's stateFlow.
 */
package app.addfilter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class FilterLoadCollector(private val viewModel: FilterViewModel) {

    suspend fun collect(value: FlowCollector<*>) {
        viewModel.stateFlow.value =
            withContext(Dispatchers.Default) {
                SelectedFilterMapper(viewModel, viewModel.initialFilterId).map()
            }
    }
}
