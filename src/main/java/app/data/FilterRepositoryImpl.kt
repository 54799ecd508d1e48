/*
 * Adds no data of its own: it inherits the asset reading, and getPreviews is the same lookup as
 * fetchPreviews.
 */
package app.data

import android.content.Context
import com.veltelix.pirates.face.delay.domain.model.Category
import com.veltelix.pirates.face.delay.domain.model.FilterPreview

/** The preview asset under the name the item preview screen uses. */
class FilterRepositoryImpl(context: Context) : FilterPreviewRepository(context), app.repository.FilterRepository {
    fun getPreviews(category: Category): List<FilterPreview> = fetchPreviews(category)
}
