/*
 * A LanguageSettingViewModel is created, and the test checks that exactly one language is selected
 * before and after a ChangeLanguageTask picks French.
 */
package language

import android.app.Application
import android.os.Looper
import app.language.ChangeLanguageTask
import com.veltelix.pirates.face.delay.domain.model.AppLanguage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LanguageSettingViewModelTest {
    @Test
    fun pickingALanguageMarksOnlyThatOne() {
        val viewModel = LanguageSettingViewModel()
        // Idling runs whatever the view model posted on creation, before the first check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AppLanguage.ENGLISH), viewModel.languages.value.filter { it.selected }.map { it.language })

        // The task runs in the runBlocking scope, and idling afterwards lets results posted to the
        // main looper reach languages.
        runBlocking { ChangeLanguageTask(viewModel, AppLanguage.FRENCH, null).invoke(this) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(AppLanguage.FRENCH), viewModel.languages.value.filter { it.selected }.map { it.language })
    }
}
