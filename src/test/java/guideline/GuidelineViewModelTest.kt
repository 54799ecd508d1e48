package guideline

import android.app.Application
import android.os.Looper
import app.settings.MappedPreferenceFlow
import app.source.AppRepository
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuidelineViewModelTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Test
    fun lastPageLocksNextForThreeSecondsThenFinishMarksTheGuidelineSeen() {
        val settings = AppRepository(RuntimeEnvironment.getApplication())
        val viewModel = GuidelineViewModel(settings)
        var finishes = 0
        val finishJob = MainScope().launch { viewModel.finishEvents.collect { finishes++ } }

        viewModel.nextPage()
        viewModel.onPageSelected(viewModel.currentPage.value)
        viewModel.nextPage()
        viewModel.onPageSelected(viewModel.currentPage.value)
        looper.idle()
        assertEquals(2, viewModel.currentPage.value)
        assertEquals(Pair(true, 3), viewModel.countdown.value)

        looper.idleFor(Duration.ofMillis(2500))
        assertEquals(Pair(true, 1), viewModel.countdown.value)
        viewModel.nextPage()
        looper.idle()
        assertEquals(0, finishes)

        looper.idleFor(Duration.ofMillis(600))
        assertEquals(Pair(true, 0), viewModel.countdown.value)
        viewModel.nextPage()
        looper.idle()
        assertEquals(1, finishes)
        assertEquals(2, viewModel.currentPage.value)

        // Try now shows the guideline until load has marked it seen.
        assertTrue(runBlocking { MappedPreferenceFlow(settings.dataStore.data, 0).first() })
        viewModel.load()
        repeat(200) {
            looper.idle()
            if (!runBlocking { MappedPreferenceFlow(settings.dataStore.data, 0).first() }) return@repeat
            Thread.sleep(10)
        }
        assertFalse(runBlocking { MappedPreferenceFlow(settings.dataStore.data, 0).first() })
        finishJob.cancel()
    }
}
