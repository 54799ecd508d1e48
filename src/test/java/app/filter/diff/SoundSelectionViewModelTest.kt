/*
 * Loads the sound list through the real SoundRepository, selects one sound and confirms it.
 * uiState is a triple of the current selection, the list with its selected flags, and a third part
 * this test ignores. Selection updates on the main looper, and the confirm event is read from
 * eventsFlow after it has been sent.
 */
package app.filter.diff

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.veltelix.pirates.face.delay.domain.model.record.ApplyEvent
import data.SoundRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoundSelectionViewModelTest {

    @Test
    fun aTappedSoundIsMarkedAndConfirmAppliesIt() {
        val repository = SoundRepository(RuntimeEnvironment.getApplication())
        val viewModel = SoundSelectionViewModel(SavedStateHandle(mapOf("initialSound" to "")), repository)
        // The list loads off the main thread; this polls for up to 10 s, idling the looper so the
        // update lands.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.second.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Picks the first sound whose url is not empty.
        val picked = viewModel.uiState.value.second.first { it.url.isNotEmpty() }

        viewModel.selectSound(picked)
        shadowOf(Looper.getMainLooper()).idle()

        val (selection, sounds, _) = viewModel.uiState.value
        // The selection and the single row marked selected must both carry the picked url.
        assertEquals(picked.url, selection.url)
        assertEquals(listOf(picked.url), sounds.filter { it.selected }.map { it.url })

        // Confirm hands the screen ApplyNew, on which it returns uiState's selection (first).
        viewModel.applySoundSelection()
        // The event is awaited after it was sent, so eventsFlow must keep it until read;
        // withTimeout fails the test after 5 s.
        val event = runBlocking { withTimeout(5_000) { viewModel.eventsFlow.first() } }
        assertEquals(ApplyEvent.ApplyNew, event)
    }
}
