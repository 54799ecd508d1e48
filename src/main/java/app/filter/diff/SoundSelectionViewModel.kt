/*
 * Holds the sound picker's state: the list loaded from the repository, the selected sound and a
 * flag, combined into one StateFlow triple for the screen. Loading starts as soon as the view
 * model is created, because uiState is shared eagerly and loadSounds runs in onStart. The initial
 * selection is the first sound whose url equals the initialSound argument. Confirmation goes out
 * as one-shot events on a channel, not through the state.
 */
package app.filter.diff

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltelix.pirates.face.delay.domain.model.filter.Sound
import com.veltelix.pirates.face.delay.domain.model.record.ApplyEvent
import data.SoundRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import util.launchInScope

class SoundSelectionViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: SoundRepository
) : ViewModel() {
    val initialSound: String = run {
        // Both a missing key and a stored null throw, so the view model cannot be built without a
        // non-null initialSound argument.
        if (!savedStateHandle.contains("initialSound")) {
            throw IllegalArgumentException("Required argument \"initialSound\" is missing and does not have an android:defaultValue")
        }
        savedStateHandle.get<String>("initialSound")
            ?: throw IllegalArgumentException("Argument \"initialSound\" is marked as non-null but was passed a null value")
    }

    /**
     * A default Channel is a rendezvous channel: each send suspends until a collector of
     * eventsFlow takes the event, and each event reaches only one collector.
     */
    val eventChannel = Channel<ApplyEvent>()
    val eventsFlow = eventChannel.receiveAsFlow()

    val isFirstLoad = AtomicBoolean(true)

    internal val selectedSoundState = MutableStateFlow(Sound())
    private val soundsState = MutableStateFlow<List<Sound>>(emptyList())

    val uiState = combine(
        selectedSoundState,
        soundsState,
    ) { selectedSound, sounds ->
        // Mark the sound that matches the current selection
        val updatedSound = sounds.map {
            // Matching is by url alone, so sounds that share a url all show as selected. Only
            // matching sounds keep the selection's elapsed time; every other sound shows 00:00.
            val isSameSound = selectedSound.url == it.url
            it.copy(
                elapsed = if (isSameSound) selectedSound.elapsed else "00:00",
                selected = isSameSound
            )
        }

        Triple(selectedSound, updatedSound, isFirstLoad.get())
    }.onStart {
        loadSounds()
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        Triple(Sound(), emptyList(), true)
    )

    /**
     * A tapped sound becomes the selection from its start; the next emission asks for playback
     * again (third of uiState).
     */
    fun selectSound(sound: Sound) {
        isFirstLoad.set(true)
        selectedSoundState.value = sound.copy(elapsed = "00:00")
    }

    /** Confirm: the screen applies the current selection when ApplyNew arrives on eventsFlow. */
    fun applySoundSelection() {
        launchInScope { ApplyEventAction(this@SoundSelectionViewModel, ApplyEvent.ApplyNew)() }
    }

    private suspend fun loadSounds() {
        var selectSound: Sound? = null
        val sounds = withContext(Dispatchers.IO) {
            val sounds = repository.getSounds()
            for (sound in sounds) {
                if (sound.url == initialSound) {
                    selectSound = sound
                }
                // The loop stops at the first match, so when urls are duplicated the earliest
                // matching sound becomes the selection.
                if (selectSound != null) {
                    break
                }
            }
            sounds
        }
        selectedSoundState.value = selectSound ?: Sound()
        soundsState.value = sounds
    }
}
