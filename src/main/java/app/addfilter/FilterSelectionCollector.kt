/*
 * Sends a filter list to the fragment's adapter and, once the list is committed, scrolls list2 to
 * the selected item.
 */
package app.addfilter

import com.veltelix.pirates.face.delay.domain.model.filter.Filter
import com.veltelix.pirates.face.delay.presentation.page.add_filter.AddFilterFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilterSelectionCollector(private val fragment: AddFilterFragment) {

    suspend fun collect(filterList: List<Filter>) {
        // Empty lists are ignored, so the adapter keeps the list it showed before.
        if (filterList.isNotEmpty()) {
            val indexToSelect = withContext(Dispatchers.Default) {
                // Gives -1 when no filter is selected.
                filterList.indexOfFirst { f -> f.selected }
            }
            fragment.adapterLazy.value.submitList(filterList) {
                fragment.binding.list2.scrollToPosition(indexToSelect)
            }
        }
    }
}
