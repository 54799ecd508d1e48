/*
 * Owns the settings DataStore and the key that MappedPreferenceFlow reads and updatePreferences
 * writes. Writing false here makes that flow emit false to its collectors.
 */
package app.source

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile

/**
 * The app's settings DataStore (file settings.preferences_pb). One instance per process: DataStore
 * allows a single active store per file, so Koin holds it as a single.
 */
class AppRepository(context: Context) {
    val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create {
        // The file is resolved lazily, on first access, as settings.preferences_pb under the app's
        // datastore directory.
        context.preferencesDataStoreFile(FILE)
    }

    /** Marks the guideline as seen: Try now then goes straight to the camera. */
    suspend fun updatePreferences() {
        // edit is an atomic read-modify-write that suspends until the change is written.
        dataStore.edit { it[SHOW_GUIDELINE] = false }
    }

    companion object {
        const val FILE = "settings"

        /** Whether Try now opens the guideline first; unset (true) until the guideline was shown. */
        val SHOW_GUIDELINE = booleanPreferencesKey("show_guideline")
    }
}
