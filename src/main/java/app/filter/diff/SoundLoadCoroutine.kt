/*
 * Applies one emission of a selected sound, the sound list and a notify flag to the add-sound
 * screen. It submits the list to the adapter and, on the first load only, scrolls to the selected
 * entry. When notifying, it restarts the player on the selected sound. It shares state with the
 * fragment through isFirstLoad, loadJob and playerController.
 */
package app.filter.diff

import com.veltelix.pirates.face.delay.domain.model.filter.Sound
import com.veltelix.pirates.face.delay.presentation.page.add_sound.AddSoundFragment
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SoundLoadCoroutine(private val fragment: AddSoundFragment) {
    suspend operator fun invoke(
        it: Triple<Sound, List<Sound>, Boolean>
    ) {
        val selectedSound = it.first
        val soundList = it.second
        val isNotify = it.third

        // An empty list leaves the adapter and the player untouched.
        if (soundList.isEmpty()) return

        val initPosition = if (fragment.isFirstLoad) {
            fragment.isFirstLoad = false
            val foundIndex = withContext(Dispatchers.Default) {
                soundList.indexOfFirst { sound -> sound.selected }
            }
            // Once the list is shown, it scrolls to the selected sound.
            Runnable { if (foundIndex >= 0) fragment.binding.rvSounds.scrollToPosition(foundIndex) }
        } else null

        (fragment.soundsAdapter.value as SoundAdapter).submitList(soundList, initPosition)

        if(!isNotify)
            return

        fragment.loadJob?.cancel()
        fragment.loadJob = null


        // An empty url means no stream is loaded, so the pause flag becomes 1 and playback stops
        // without a new source being set.
        val usePreview = selectedSound.url.isEmpty()

        with(fragment.playerController) {
            (pauseFlag.value as AtomicInteger).set(if (usePreview) 1 else 0)
            stop()

            if(usePreview) {
                return
            }

            delay(100L)
            setSource("https://raw.githubusercontent.com/example-user/FDe_Resources/main/${selectedSound.url}")
            play()
        }
    }
}
