/*
 * Maps each Preferences snapshot from the DataStore to one Boolean setting. The flow is cold:
 * every collect starts a new collection of source.
 */
package app.settings

import androidx.datastore.preferences.core.Preferences
import app.source.AppRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One setting read from the settings DataStore's [source]; [kind] picks it. Kind 0: whether Try
 * now shows the guideline first (true until the guideline was seen).
 */
class MappedPreferenceFlow(private val source: Flow<Preferences>, private val kind: Int) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits on every snapshot, even when this value did not change; an unset key reads as
        // true.
        source.collect { preferences ->
            when (kind) {
                else -> collector.emit(preferences[AppRepository.SHOW_GUIDELINE] ?: true)
            }
        }
    }
}
