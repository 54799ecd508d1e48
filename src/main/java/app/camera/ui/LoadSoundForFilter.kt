/*
 * On the IO dispatcher, finds the repository sound whose url equals soundUrl and stores it as the
 * view model's pending sound; with no match, that becomes null.
 */
package app.camera.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadSoundForFilter(private val viewModel: RecordViewModel, private val soundUrl: String?) {
    suspend operator fun invoke() {
        val url = this.soundUrl
        val selectedSound = withContext(Dispatchers.IO) {
            val sounds = (this@LoadSoundForFilter.viewModel.repository as r3.PreviewSoundSource).getSounds()
            sounds.firstOrNull { it.url == url }
        }

        this.viewModel.pendingSoundMutable.value = selectedSound
    }
}
