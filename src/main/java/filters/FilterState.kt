/*
 * Holds the Filters tab's state in a ViewModel so it survives configuration changes.
 */
package filters

import androidx.lifecycle.ViewModel
import com.veltelix.pirates.face.delay.domain.model.Category
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The Filters tab: its category tabs in order, and the category of the selected tab. */
class FilterState : ViewModel() {
    val categories: StateFlow<List<Category>> = MutableStateFlow(Category.entries.toList())

    /**
     * A plain var, not a flow, so changing it notifies no one.
     */
    var category: Category = Category.TRENDING
}
