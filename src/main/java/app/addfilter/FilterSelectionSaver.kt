/*
 * Saves the tapped filter's id as selectedFilterKey. It then rebuilds the list on
 * Dispatchers.Default with that id marked selected and stores the list in stateFlow.
 */
package app.addfilter

import com.veltelix.pirates.face.delay.domain.model.filter.Filter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilterSelectionSaver(private val viewModel: FilterViewModel, private val filter: Filter) {

    suspend fun save() {
        val id = filter.id
        viewModel.selectedFilterKey = id
        viewModel.stateFlow.value = withContext(Dispatchers.Default) {
            SelectedFilterMapper(viewModel, id).map()
        }
    }
}
