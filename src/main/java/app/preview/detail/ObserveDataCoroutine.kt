package app.preview.detail

import app.settings.MappedPreferenceFlow
import kotlinx.coroutines.flow.first

// Reads the stored flag once and forwards it to the event channel.
suspend fun PreviewDetailViewModel.observeData() {
    // first() takes one value and stops collecting, so later changes are not sent.
    val enabled: Boolean = MappedPreferenceFlow(repository.dataStore.data, 0).first()
    eventFlow.send(enabled)
}
