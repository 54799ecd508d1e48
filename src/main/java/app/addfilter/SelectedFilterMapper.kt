/*
 * Returns the current filters with selected set on the one whose id matches; for ids a, b, c and
 * selectedId b, only b changes.
 */
package app.addfilter

import com.veltelix.pirates.face.delay.domain.model.filter.Filter

class SelectedFilterMapper(private val viewModel: FilterViewModel, private val selectedId: String) {

    fun map(): List<Filter> {
        return viewModel.filtersFlow.value.map { f ->
            if (f.id == selectedId) f.copy(selected = true) else f
        }
    }
}
