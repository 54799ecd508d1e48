/*
 * Collects preview lists into the list fragment's grid.
 */
package previews

import app.filter.preview.FilterPreviewAdapter
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import com.veltelix.pirates.face.delay.presentation.page.home.filters.previews.FilterPreviewListFragment
import kotlin.coroutines.Continuation

/** Shows each emitted preview list in the fragment's grid. */
class FilterPreviewsCollector(
    private val fragment: FilterPreviewListFragment,
    completion: Continuation<*>?,
) : suspend (List<FilterPreview>) -> Unit {
    /**
     * Needs the fragment's adapter to be a FilterPreviewAdapter, because the cast throws
     * otherwise; each emission replaces the whole list shown.
     */
    override suspend fun invoke(previews: List<FilterPreview>) {
        (fragment.adapter as FilterPreviewAdapter).submitList(previews)
    }
}
