package app.filter.diff

import androidx.core.os.bundleOf
import app.extensions.deliverResult
import extensions.popBackStack as navigateBack
import com.veltelix.pirates.face.delay.domain.model.record.ApplyEvent
import com.veltelix.pirates.face.delay.presentation.page.add_sound.AddSoundFragment

/**
 * KeepCurrent goes back with no result. ApplyNew hands back the url of the sound shown now, under
 * request_sound_update, and goes back.
 */
class ApplyEventHandler(private val fragment: AddSoundFragment) {
  suspend fun handle(event: ApplyEvent) {
    when (event) {
      ApplyEvent.KeepCurrent -> {
        fragment.navigateBack(null)
      }
      ApplyEvent.ApplyNew -> {
        val url = fragment.selectionViewModel.uiState.value.first.url
        deliverResult(bundleOf("update_sound_key" to url), fragment, "request_sound_update")
        fragment.navigateBack(null)
      }
    }
  }
}
