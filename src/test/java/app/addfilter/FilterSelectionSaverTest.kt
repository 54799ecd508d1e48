/*
 * Checks, with a real CameraRepository, that FilterViewModel marks the filter named by the
 * filterId argument as selected, and that FilterSelectionSaver moves both the selection and
 * selectedFilterKey to a tapped filter.
 */
package app.addfilter

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import data.CameraRepository
import data.SoundRepository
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
class FilterSelectionSaverTest {

    @Test
    fun theTappedFilterIsMarkedAndIsTheKeyDoneHandsBack() {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = FilterViewModel(
            SavedStateHandle(mapOf("filterId" to "face_delay_1")),
            CameraRepository(app, SoundRepository(app))
        )
        // uiState fills asynchronously, so the test idles the main looper and polls for up to 10
        // seconds until a list appears.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // At the start exactly one filter is selected: the one the argument names.
        assertEquals(listOf("face_delay_1"), viewModel.uiState.value.filter { it.selected }.map { it.id })

        // The last filter of the loaded list is the one tapped.
        val tapped = viewModel.uiState.value.last()
        // runBlocking waits for save to finish, and the idle that follows lets its main-thread
        // updates land.
        runBlocking { FilterSelectionSaver(viewModel, tapped).save() }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(tapped.id, viewModel.selectedFilterKey)
        // The selection moves rather than grows: afterwards only the tapped filter is marked.
        assertEquals(listOf(tapped.id), viewModel.uiState.value.filter { it.selected }.map { it.id })
    }
}
