package r3

import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import com.veltelix.pirates.face.delay.domain.model.filter.Sound

/**
 * The camera repository's previews (b) and sounds (c).
 */
interface b_2 {
    fun b(): List<FilterPreview>
    fun c(): List<Sound>
}
