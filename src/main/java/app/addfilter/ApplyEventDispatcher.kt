/*
 * Sends one fixed ApplyEvent into the view model's applyEvents when dispatch runs inside a
 * coroutine scope.
 */
package app.addfilter

import com.veltelix.pirates.face.delay.domain.model.record.ApplyEvent
import kotlinx.coroutines.CoroutineScope

class ApplyEventDispatcher(private val viewModel: FilterViewModel, private val event: ApplyEvent) {

    suspend fun CoroutineScope.dispatch() {
        viewModel.applyEvents.send(event)
    }
}
