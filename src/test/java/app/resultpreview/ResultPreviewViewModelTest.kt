/*
 * Tests the result preview view model without the activity. Koin is started with the model module
 * when the class is built, and the save is driven by SaveVideoTask directly. Saving copies the
 * cache clip into the app's videos folder and sends the kept path on filterFlow, or an empty path
 * on failure; loadingState ends false either way. The recommendation list is read from uiState
 * once the main looper has delivered it.
 */
package app.resultpreview

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.data.FilterRepositoryImpl
import app.di.modelsModule
import app.usecase.SaveResultUseCase
import com.veltelix.pirates.face.delay.data.local.room.AppDatabase
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import result.SaveVideoTask

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultPreviewViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance per test, so Koin starts once per test and the teardown must
     * stop it, or the next start fails.
     */
    private val koin = startKoin { androidContext(app); modules(modelsModule) }.koin
    private val previews = FilterRepositoryImpl(app)

    @After
    fun tearDown() {
        // The database comes from Koin, so it is closed before Koin is stopped.
        koin.get<AppDatabase>().close()
        GlobalContext.stopKoin()
    }

    private fun viewModel(resultPath: String) = ResultPreviewViewModel(
        SavedStateHandle(mapOf("previewId" to 8, "resultPath" to resultPath)),
        SaveResultUseCase(app, koin.get()),
        previews
    )

    /** Save runs through SaveVideoTask and the use case, and hands the screen the kept file's path. */
    private fun save(viewModel: ResultPreviewViewModel): String = runBlocking {
        // The waiter is started before the task, and the first value on filterFlow is what save
        // returns.
        val sent = async { viewModel.filterFlow.first() }
        SaveVideoTask(viewModel).invoke(this)
        sent.await()
    }

    @Test
    fun saveKeepsTheClipAndSendsItsPath() {
        val clip = File(app.cacheDir, "result.mp4").apply { writeText("clip") }
        val viewModel = viewModel(clip.path)

        val saved = save(viewModel)

        assertEquals(File(File(app.filesDir, "videos"), "result.mp4").absolutePath, saved)
        // The kept file holds the same bytes the cache clip was written with.
        assertEquals("clip", File(saved).readText())
        assertFalse(viewModel.loadingState.value)
    }

    @Test
    fun saveOfAMissingClipSendsAnEmptyPathAndStopsLoading() {
        val viewModel = viewModel(File(app.cacheDir, "gone.mp4").path)

        // A clip that was never written gives an empty path rather than an exception.
        assertEquals("", save(viewModel))
        assertFalse(viewModel.loadingState.value)
    }

    @Test
    fun recommendationsAreEveryPreviewButTheCurrentOne() {
        val viewModel = viewModel(File(app.cacheDir, "result.mp4").path)
        // Up to 200 rounds of idling and 10 ms sleeps, until the list arrives.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((viewModel.uiState.value as List<*>).isNotEmpty()) break
            Thread.sleep(10)
        }

        @Suppress("UNCHECKED_CAST")
        val shown = viewModel.uiState.value as List<FilterPreview>
        val all = previews.allPreviews()
        assertTrue(all.any { it.id == 8 })
        // The shown list keeps the repository's order, with only preview 8 removed.
        assertEquals(all.filter { it.id != 8 }, shown)
    }
}
