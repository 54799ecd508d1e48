/*
 * Works as a suspending function of a CoroutineScope: invoking it only calls the view model's
 * delete, ignoring the scope.
 */
package Q3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The delete dialog's Delete: removes the row and the file. completion is the caller's continuation slot. */
class DeleteAction(
    val viewModel: DeleteViewModel,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.delete()
    }
}
