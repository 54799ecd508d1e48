/*
 * Sends its stored event into the view model's event channel, suspending until something receives
 * it.
 */
package app.filter.diff

import com.veltelix.pirates.face.delay.domain.model.record.ApplyEvent

class ApplyEventAction(
    private val viewModel: SoundSelectionViewModel,
    private val event: ApplyEvent
) {
    suspend operator fun invoke() {
        viewModel.eventChannel.send(event)
    }
}
