/*
 * Runs as a suspend block that records the chosen language in the view model and then applies it
 * as the app's locales. The locale call runs on the main dispatcher, and immediate skips a
 * redispatch when the caller is already on it.
 */
package app.language

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.veltelix.pirates.face.delay.domain.model.AppLanguage
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import language.LanguageSettingViewModel

/**
 * Switches the app to [language]: the list marks it, then the app's locale changes (AppCompat
 * recreates the activities, so the texts follow). completion is the caller's continuation slot.
 */
class ChangeLanguageTask(
    val viewModel: LanguageSettingViewModel,
    val language: AppLanguage,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.selected.value = language
        withContext(Dispatchers.Main.immediate) {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language.code))
        }
    }
}
