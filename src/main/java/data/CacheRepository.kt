/*
 * One method that returns the full filter list on each call.
 */
package data

import com.veltelix.pirates.face.delay.domain.model.filter.Filter

/**
 * The camera repository's filters.
 */
interface CacheRepository {
    fun fetch(): List<Filter>
}
