/*
 * Loads sounds from the view model's repository and marks the one whose url equals its initial
 * sound as selected.
 */
package app.filter.diff

import com.veltelix.pirates.face.delay.domain.model.filter.Sound
import kotlin.jvm.internal.Ref

class SoundSelectionLambda(
    private val owner: SoundSelectionViewModel,
    private val selectedSoundRef: Ref.ObjectRef<Sound>,
) {
    operator fun invoke(): List<Sound> =
        owner.repository.getSounds().map { sound ->
            if (sound.url == owner.initialSound)
                // With several matching urls the ref keeps the last copy; with no match it stays
                // unchanged.
                sound.copy(selected = true).also { selectedSoundRef.element = it }
            else
                sound
        }
}
