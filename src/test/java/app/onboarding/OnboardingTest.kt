/*
 * Drives the app's first start through the onboarding with AppRunner and checks what each tap
 * shows and changes. The first test follows the plain path: the language choice sets the app
 * locale, and the page counter runs up to the start button that opens Home. The second swaps in a
 * page list with an ad page in the middle and rebuilds the onboarding fragment. Its pager controls
 * and badge are then checked page by page.
 */
package app.onboarding

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.language_onboard.ui.fragment.onboarding.CommonOnBoardingModuleFragment
import com.language_onboard.ui.fragment.onboarding.CommonOnBoardingModuleFragment.OnboardingItem
import com.veltelix.pirates.face.delay.AppRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @After
    fun tearDown() {
        // Picking a language sets the application locales for the whole process, so each test
        // resets them to empty before the next one starts.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        // The app starts Koin when it starts; stopping it here lets the next test's application
        // start it again.
        stopKoin()
    }

    /**
     * The text must match a view's whole text, so leading spaces stay in the key, as in the
     * language row below.
     */
    private fun AppRunner.tap(text: String) = step("click:$text")

    /** Splash, then the language pick and the three pages, then Home. */
    @Test
    fun splashLeadsThroughLanguageAndPagesToHome() {
        val app = AppRunner(true)
        assertEquals(listOf("CommonOnBoardingModuleFragment"), app.screens())
        // English is already marked as chosen before any tap.
        assertTrue(app.texts().containsAll(listOf("Language", "✓ English")))

        app.tap("   Español")
        app.tap("Done")
        // Done applies the picked language, so the locale list reads "es".
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertTrue(app.texts().containsAll(listOf("Pick a filter you like", "1/3", "Next")))

        app.tap("Next")
        app.tap("Next")
        assertTrue(app.texts().containsAll(listOf("3/3", "Start")))
        app.tap("Start")
        assertEquals("HomeFragment", app.screens()[0])
    }

    /**
     * A full-native ad page among the pages: the page before it shows the ad badge, the ad page
     * swaps the pager's controls for its own next button, which moves on.
     */
    @Test
    fun adPageIsAnnouncedAndItsOwnNextButtonMovesOn() {
        val app = AppRunner(true)
        val fragment = app.controller.get().supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments[0] as CommonOnBoardingModuleFragment
        val pages = listOf(OnboardingItem("onboarding_1", null, "one"), OnboardingItem("advertisement", null),
            OnboardingItem("onboarding_3", null, "three"))
        // Setup is shared static state, and the languages are kept while only the pages change.
        // Replacing it alone changes nothing on screen; the detach and attach below rebuild the
        // fragment's view from it.
        CommonOnBoardingModuleFragment.setup = CommonOnBoardingModuleFragment.Setup(
            CommonOnBoardingModuleFragment.setup!!.languages, null, pages, null, { _, _ -> }, { })
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        app.tap("Done")
        assertEquals(View.VISIBLE, fragment.binding.nextAdBadge.visibility)

        app.tap("Next")
        assertEquals("advertisement", fragment.viewModelLazy.value.pageState.type.value)
        assertEquals(View.GONE, fragment.binding.nextButton.visibility)
        assertEquals(View.GONE, fragment.binding.pageIndicator.visibility)
        assertEquals(View.VISIBLE, fragment.binding.fullNativeNextButton.visibility)

        fragment.binding.fullNativeNextButton.performClick()
        // Lets the pager's move to the next page settle before the page type is read.
        app.idle(300)
        assertEquals("onboarding_3", fragment.viewModelLazy.value.pageState.type.value)
        assertEquals(View.VISIBLE, fragment.binding.nextButton.visibility)
        assertEquals(View.GONE, fragment.binding.nextAdBadge.visibility)
    }
}
