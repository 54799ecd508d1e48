/*
 * Shows each apply dialog over a bare Fragment standing in for the picker screen, and checks that
 * both its buttons deliver the matching ApplyEvent to the screen's view model. host builds the
 * activity, commits the screen, and stores a view model made by the given lambda in the screen's
 * ViewModelStore. clickAndReceive clicks, drains the main looper and waits for the next event on
 * the view model's flow.
 */
package app.dialog

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.addfilter.FilterViewModel
import app.filter.diff.SoundSelectionViewModel
import com.veltelix.pirates.face.delay.domain.model.record.ApplyEvent
import data.CameraRepository
import data.SoundRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The dialogs open over the picker screen and send the button's ApplyEvent to the screen's view
 * model (created here as Koin creates it, in the screen's store).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplyDialogsTest {

    private fun <VM : ViewModel> host(type: Class<VM>, create: () -> VM): Pair<Fragment, VM> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = Fragment()
        // commitNow attaches the screen at once, so its child fragment manager can host the dialog
        // straight away.
        activity.supportFragmentManager.beginTransaction().add(screen, "screen").commitNow()
        // The factory ignores modelClass and returns whatever create builds, so create must build
        // an instance of type.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
        }
        // The provider keeps the instance in the screen's store under its type; the dialog reaches
        // this same instance, since the events are read from it.
        return screen to ViewModelProvider(screen, factory)[type]
    }

    private fun clickAndReceive(click: () -> Unit, events: Flow<ApplyEvent>): ApplyEvent {
        click()
        // Idling runs the click's posted work before the event is awaited.
        shadowOf(Looper.getMainLooper()).idle()
        // Collection starts only after the click, so the flow must keep the event until it is
        // read. If nothing comes within 5 s, withTimeout throws and the test fails.
        return runBlocking { withTimeout(5_000) { events.first() } }
    }

    @Test
    fun applyChoiceButtonsReachTheFilterScreen() {
        val app = RuntimeEnvironment.getApplication()
        val (screen, viewModel) = host(FilterViewModel::class.java) {
            FilterViewModel(SavedStateHandle(mapOf("filterId" to "face_delay_1")), CameraRepository(app, SoundRepository(app)))
        }
        val dialog = ApplyChoiceDialog()
        dialog.show(screen.childFragmentManager, "apply")
        // Idling runs the show transaction and creates the dialog's view, so binding is set before
        // the clicks.
        shadowOf(Looper.getMainLooper()).idle()

        // Both buttons are clicked on the same dialog instance, ApplyNew first.
        assertEquals(ApplyEvent.ApplyNew, clickAndReceive({ dialog.binding!!.btnApplyNew.performClick() }, viewModel.applyEventsFlow))
        assertEquals(ApplyEvent.KeepCurrent, clickAndReceive({ dialog.binding!!.btnKeepCurrent.performClick() }, viewModel.applyEventsFlow))
    }

    @Test
    fun applyEventButtonsReachTheSoundScreen() {
        val app = RuntimeEnvironment.getApplication()
        val (screen, viewModel) = host(SoundSelectionViewModel::class.java) {
            SoundSelectionViewModel(SavedStateHandle(mapOf("initialSound" to "")), SoundRepository(app))
        }
        val dialog = ApplyEventDialog()
        dialog.show(screen.childFragmentManager, "apply")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(ApplyEvent.ApplyNew, clickAndReceive({ dialog.binding!!.btnApplyNew.performClick() }, viewModel.eventsFlow))
        assertEquals(ApplyEvent.KeepCurrent, clickAndReceive({ dialog.binding!!.btnKeepCurrent.performClick() }, viewModel.eventsFlow))
    }
}
