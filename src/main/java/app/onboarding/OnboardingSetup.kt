/*
 * Builds the configuration that the onboarding module's fragment reads: the language list, the
 * preselected entry, the page texts and two callbacks. SplashOnboardingCoroutine stores it before
 * navigating, so the onboarding screen finds it ready.
 */
package app.onboarding

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.navigation.fragment.findNavController
import com.language_onboard.data.model.LanguageSelector
import com.language_onboard.ui.fragment.onboarding.CommonOnBoardingModuleFragment
import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.domain.model.AppLanguage
import java.util.Locale

/**
 * What the app gives the onboarding module: its languages (the current one marked), its three
 * pages, the app language set to the one picked, and Home when the pages end.
 */
fun onboardingSetup(context: Context): CommonOnBoardingModuleFragment.Setup {
    // Each name is shown in its own language with a capital first letter, e.g. code fr gives
    // Français.
    val languages = AppLanguage.entries.map {
        val locale = Locale(it.code)
        LanguageSelector(LanguageSelector.Language(it.code, locale.getDisplayLanguage(locale).replaceFirstChar(Char::titlecase)))
    }
    // An empty app locale list yields null at index 0, so the device default is used instead; the
    // match below is on the language code only, and selected stays null when no entry has it.
    val current = (AppCompatDelegate.getApplicationLocales()[0] ?: Locale.getDefault()).language
    val pages = listOf(R.string.onboarding_page_1, R.string.onboarding_page_2, R.string.onboarding_page_3)
        .mapIndexed { index, title -> CommonOnBoardingModuleFragment.OnboardingItem("onboarding_${index + 1}", null, context.getString(title)) }
    return CommonOnBoardingModuleFragment.Setup(
        languages = languages,
        selected = languages.firstOrNull { it.language.countryCode == current },
        items = pages,
        firstPageNativeLayout = null,
        onLanguageSelected = { _, picked ->
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(picked.language.countryCode))
        },
        onFinished = { it.findNavController().navigate(R.id.action_onboardingFragment_to_mainFragment) },
    )
}
