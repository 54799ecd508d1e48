package app.preview.detail

import app.analytics.logEvent
import app.wrapper.ViewUtils
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import com.veltelix.pirates.face.delay.presentation.page.filter_preview_detail.item.ItemPreviewDetailFragment

suspend fun ItemPreviewDetailFragment.bindFilterPreview(
    filterPreview: FilterPreview?
) {
    // A null preview does nothing. While the player is loading, nothing is bound, not even the
    // texts.
    filterPreview?.let { preview ->
        if (playerManager.isLoading()) return

        binding!!.credit.text = preview.credit
        binding!!.caption.text = preview.caption
        binding!!.hashtag.text = preview.hashtag
        binding!!.heart.text = preview.heart

        binding!!.playerView.player = playerManager.createPlayer(false)


        val root = "https://media.example/resources/main/"

        // The layout callback is registered before the video starts loading.
        ViewUtils.doOnLayout(binding!!.root, playerManager::onLayout)
        // Relative video paths are resolved against the resource root.
        playerManager.loadVideo(
            if (!preview.videoUrl.startsWith(root)) root + preview.videoUrl else preview.videoUrl
        )
        logEvent("osv_preview_random",
            mapOf(
                "video_id" to preview.tracking
            )
        )
    }
}
