/*
 * Checks that the preview detail view model loads preview 8's caption into its state. It also
 * checks that each observeData call sends an event, and that the event turns from true to false
 * once the settings are updated. The view model's flows are collected on the main scope, so
 * nothing arrives until the Robolectric main looper is idled.
 */
package app.preview.detail

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.data.FilterRepositoryImpl
import app.source.AppRepository
import com.veltelix.pirates.face.delay.domain.model.Category
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreviewDetailViewModelTest {
    /**
     * Idles the main looper up to 200 times with 10 ms sleeps between, about two seconds of wall
     * time, and returns as soon as done holds. On timeout it returns silently, and the assertion
     * after it fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun pageLoadsItsPreviewAndTryNowAsksForTheGuidelineUntilSeen() {
        val app = RuntimeEnvironment.getApplication()
        val settings = AppRepository(app)
        val viewModel = PreviewDetailViewModel(
            SavedStateHandle(mapOf("previewId" to 8, "category" to Category.TIME_WARP)), settings, FilterRepositoryImpl(app)
        )
        var state: FilterPreview? = null
        val events = mutableListOf<Any?>()
        MainScope().launch { viewModel.state.collect { state = it as FilterPreview? } }
        MainScope().launch { viewModel.events.collect { events.add(it) } }

        viewModel.load()
        idleUntil { state != null }
        assertEquals("Left to right warp", state?.caption)

        MainScope().launch { viewModel.observeData() }
        idleUntil { events.size == 1 }
        // Waited on in place, so the second observeData reads the updated preferences.
        runBlocking { settings.updatePreferences() }
        MainScope().launch { viewModel.observeData() }
        idleUntil { events.size == 2 }
        assertEquals(listOf(true, false), events)
    }
}
