/*
 * Supplies one of two objects on demand, chosen by kind: a new PlaybackController on the
 * fragment's context, or the fragment itself.
 */
package result

import com.veltelix.pirates.face.delay.presentation.page.result_preview.ResultPreviewFragment
import player.PlaybackController

/** Kind 0 builds the result screen's clip player; any other kind yields the fragment. */
class ResultDependencyProvider(private val fragment: ResultPreviewFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // requireContext throws unless the fragment is attached, so kind 0 works only while it is.
        0 -> PlaybackController(fragment.requireContext())
        else -> fragment
    }
}
