/*
 * Two collectors for the video detail screen: one shows or hides the progress bar depending on
 * whether a video is present, the other binds the player view and starts the video.
 */
package videodetail

import com.veltelix.pirates.face.delay.domain.model.MyVideo
import com.veltelix.pirates.face.delay.presentation.page.video_detail.MyVideoDetailFragment
import kotlin.coroutines.Continuation

/** MyVideoDetailFragment's name for its lazy provider. */
typealias VideoDetailLambda = app.videodetail.MyVideoDetailFragmentProvider

/** Shows the loading indicator until a video is loaded. */
class VideoStateCollector(
    private val fragment: MyVideoDetailFragment,
    completion: Continuation<*>?,
) : suspend (MyVideo?) -> Unit {
    override suspend fun invoke(video: MyVideo?) {
        // A null video keeps the bar visible; any loaded video hides it.
        fragment.binding.loadingProgressBar.visibility =
            if (video == null) android.view.View.VISIBLE else android.view.View.GONE
    }
}

/** Puts each loaded video on the player view and plays it. */
class PlayerParamsCollector(
    private val fragment: MyVideoDetailFragment,
    completion: Continuation<*>?,
) : suspend (MyVideo) -> Unit {
    override suspend fun invoke(video: MyVideo) {
        val controller = fragment.playerController
        // The player view is bound before prepare loads the path, and every emitted video is
        // loaded in turn.
        fragment.binding.playerView.player = controller.player
        controller.prepare(video.path)
    }
}
