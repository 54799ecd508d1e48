/*
 * Builds the language list from AppLanguage and marks the current one. languages is recomputed
 * whenever selected changes, and adsState follows languages.
 */
package language

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltelix.pirates.face.delay.domain.model.AppLanguage
import com.veltelix.pirates.face.delay.domain.model.LanguageSettingItem
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The language list with the app's current language marked; ChangeLanguageTask sets [selected].
 * The current language is the app's locale (AppCompat's per-app locale, else the device's).
 */
class LanguageSettingViewModel : ViewModel() {
    /**
     * Computed once at creation, from the language part of the locale only. A code with no
     * AppLanguage entry falls back to ENGLISH.
     */
    val selected = MutableStateFlow(
        (AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()).language
            .let { tag -> AppLanguage.entries.firstOrNull { it.code == tag } } ?: AppLanguage.ENGLISH
    )

    /**
     * Started eagerly, so the list is built as soon as the ViewModel exists; the empty list holds
     * only until the first mapping.
     */
    val languages: StateFlow<List<LanguageSettingItem>> = selected
        .map { current -> AppLanguage.entries.map { LanguageSettingItem(it, selected = it == current) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The language screen's native ad slot is used once the list is ready. */
    val adsState: StateFlow<Boolean> = languages
        .map { it.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
}
