/*
 * Each test opens Settings through an AppRunner and taps rows by their text. It then checks the
 * outcome: intents the runner records in its started list, toasts, and the fragment names in
 * app.screens(). The Language and Privacy options rows depend on the system properties
 * remoteconfig.language and ump.privacyOptions. Tests set these before opening the screen, and
 * tearDown clears them along with Koin.
 */
package com.veltelix.pirates.face.delay.presentation.page.setting

import ads.consent.DisplayAdsDefaultImpl
import android.content.Intent
import android.widget.CheckedTextView
import androidx.appcompat.app.AppCompatDelegate
import com.veltelix.pirates.face.delay.AppRunner
import com.veltelix.pirates.face.delay.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The Settings tab walked as a user would: each row and what it opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingFragmentTest {
    /**
     * The application context supplies the expected strings and the package name that the intents
     * must carry.
     */
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // The properties are JVM-wide, so they must be cleared or the extra rows would appear in
        // the tests that follow.
        System.clearProperty("remoteconfig.language")
        System.clearProperty("ump.privacyOptions")
        stopKoin()
    }

    /**
     * openSettings assigns the runner; calling started() before openSettings throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var runner: AppRunner

    private fun openSettings(): AppRunner = AppRunner().apply { step("click:setting") }.also { runner = it }

    /**
     * Recorded intents are consumed oldest first, one per call. An empty list throws
     * IndexOutOfBoundsException.
     */
    private fun started(): Intent = runner.started.removeAt(0)

    @Test
    fun languageAndPrivacyOptionsRowsShowOnlyWhenRemoteConfigAndConsentAskForThem() {
        val app = openSettings()
        assertNull(app.find("Language"))
        assertNull(app.find("Privacy options"))
        assertNotNull(app.find("Privacy policy"))

        System.setProperty("remoteconfig.language", "true")
        System.setProperty("ump.privacyOptions", "REQUIRED")
        // Leaving for the library tab and coming back rebuilds Settings, which shows the
        // properties are read when the screen is built.
        app.step("click:library")
        app.step("click:setting")
        // Filtering keeps the on-screen order, so the assertion also checks the order of the rows.
        val rows = app.texts().filter { it in listOf("Language", "Feedback", "Share app", "Rate app", "Privacy policy", "Privacy options") }
        assertEquals(listOf("Language", "Feedback", "Share app", "Rate app", "Privacy policy", "Privacy options"), rows)
    }

    @Test
    fun languageRowListsTheLanguagesAndATapChangesTheAppLanguage() {
        System.setProperty("remoteconfig.language", "true")
        val app = openSettings()
        app.step("click:Language")
        assertEquals("LanguageSettingFragment", app.screens().last())
        assertTrue(app.texts().containsAll(listOf("Language", "English", "Français")))

        app.step("click:Français")
        // The pick is applied as the app-wide locale list, which reads back as the tag fr.
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertTrue((app.find("Français") as CheckedTextView).isChecked)
        assertFalse((app.find("English") as CheckedTextView).isChecked)
        app.step("back")
        assertEquals("SettingFragment", app.screens().last())
    }

    @Test
    fun feedbackMailsTheTextToSupportAndEmptyTextStays() {
        val app = openSettings()
        app.step("click:Feedback")
        app.step("click:submit")
        // An empty submit shows the feedback_empty toast and stays on FeedbackFragment.
        assertEquals(context.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast())
        assertEquals("FeedbackFragment", app.screens().last())

        app.step("type:input=Great app")
        app.step("click:submit")
        val mail = started()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // A bare mailto: URI with ACTION_SENDTO limits the chooser to mail apps.
        assertEquals("mailto:", mail.dataString)
        assertEquals(context.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Great app", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("SettingFragment", app.screens().last())
    }

    @Test
    fun shareAppOpensTheChooserAndPrivacyPolicyTheBrowser() {
        val app = openSettings()
        app.step("click:Share app")
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Only the end of the share text is pinned: the store link built from this package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!
            .endsWith("https://play.google.com/store/apps/details?id=" + context.packageName))

        app.step("click:Privacy policy")
        val policy = started()
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https://www.company.example/privacy-policy.php", policy.dataString)
    }

    @Test
    fun rateAppSheetSendsHighPicksToTheStoreAndLowOnesToSupportMail() {
        val app = openSettings()
        app.step("click:Rate app")
        assertTrue("RateAppBottomSheetFragment" in app.screens())
        app.step("click:5 stars")
        // A high rating opens the market URI for this package and closes the sheet.
        assertEquals("market://details?id=" + context.packageName, started().dataString)
        assertTrue("RateAppBottomSheetFragment" !in app.screens())

        app.step("click:Rate app")
        app.step("click:2 stars")
        val mail = started()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("support@mail.example"), (mail.getStringArrayExtra(Intent.EXTRA_EMAIL))!!.toList())
    }

    @Test
    fun privacyOptionsRowOpensTheConsentFormAndSettingsHearsWhenItCloses() {
        System.setProperty("ump.privacyOptions", "REQUIRED")
        // Clearing the singleton makes a new one that sees the privacy options property set just
        // above.
        DisplayAdsDefaultImpl.instance = null
        val app = openSettings()
        app.find("Privacy options").performClick()
        // fullState is true while the consent form is open and false again after it closes.
        assertTrue(DisplayAdsDefaultImpl.instance!!.fullState.get())

        app.idle(300)
        assertFalse(DisplayAdsDefaultImpl.instance!!.fullState.get())
        assertEquals("SettingFragment", app.screens().last())
    }
}
