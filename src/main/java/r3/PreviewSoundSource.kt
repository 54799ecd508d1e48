/*
 * Exposes previews and sounds as plain synchronous lists to code that holds the camera repository
 * under this type.
 */
package r3

import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import com.veltelix.pirates.face.delay.domain.model.filter.Sound

/**
 * The camera repository's previews and sounds.
 */
interface PreviewSoundSource {
    fun getPreviews(): List<FilterPreview>
    fun getSounds(): List<Sound>
}
