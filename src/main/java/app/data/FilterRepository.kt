/*
 * One-method contract: failures come back inside the Result, not as thrown exceptions.
 */
package app.data

import com.veltelix.pirates.face.delay.domain.model.Category
import com.veltelix.pirates.face.delay.domain.model.FilterPreview

/** The filter previews of a category, as the preview detail pager reads them. */
interface FilterRepository {
    fun fetchFilters(category: Category): Result<List<FilterPreview>>
}
