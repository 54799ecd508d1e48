/*
 * Supplies, per its kind, either a new player for the video detail screen or the fragment itself.
 */
package app.videodetail

import com.veltelix.pirates.face.delay.presentation.page.video_detail.MyVideoDetailFragment
import player.VideoPlayerController

/** Kind 0 builds the screen's video player; any other kind yields the fragment. */
class MyVideoDetailFragmentProvider(val fragment: MyVideoDetailFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // requireContext throws when the fragment is not attached; each call builds a new
        // controller.
        0 -> VideoPlayerController(fragment.requireContext())
        else -> fragment
    }
}
