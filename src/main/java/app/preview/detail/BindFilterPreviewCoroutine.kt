package app.preview.detail

import extensions.logEvent
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import com.veltelix.pirates.face.delay.presentation.page.filter_preview_detail.item.ItemPreviewDetailFragment

suspend fun ItemPreviewDetailFragment.bindFilterPreview(
    filterPreview: FilterPreview?
) {
    // A null preview does nothing. Once the player has a video, nothing is bound again, not even
    // the texts.
    filterPreview?.let { preview ->
        if (playerViewModel.isPrepared()) return

        binding!!.credit.text = preview.credit
        binding!!.caption.text = preview.caption
        binding!!.hashtag.text = preview.hashtag
        binding!!.heart.text = preview.heart

        binding!!.playerView.player = playerViewModel.player


        val root = "https://media.example/resources/main/"

        // Relative video paths are resolved against the resource root.
        playerViewModel.prepare(
            if (!preview.videoUrl.startsWith(root)) root + preview.videoUrl else preview.videoUrl
        )
        logEvent("osv_preview_random",
            mapOf(
                "video_id" to preview.tracking
            )
        )
    }
}
