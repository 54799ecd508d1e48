/*
 * Suspend-block form of a filter tap, so it can be launched in a coroutine. The work is
 * FilterSelectionSaver.save for the tapped filter.
 */
package app.addfilter

import com.veltelix.pirates.face.delay.domain.model.filter.Filter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A filter tap on the Add Filter screen, run in the view model's scope: FilterSelectionSaver keeps it. */
class SelectFilterTask(
    private val viewModel: FilterViewModel,
    private val filter: Filter,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FilterSelectionSaver(viewModel, filter).save()
}
