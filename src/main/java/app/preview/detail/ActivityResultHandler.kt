/*
 * Receives the result of a multiple-permission request and, when every permission was granted,
 * continues to the ad and then the camera.
 */
package app.preview.detail

import androidx.activity.result.ActivityResultCallback
import com.veltelix.pirates.face.delay.presentation.page.filter_preview_detail.item.ItemPreviewDetailFragment
import common.BaseAdParser

/**
 * The Try-now permission answer on a preview page (kind 15): with camera and microphone granted,
 * the full_trynow ad shows and then the camera opens, as when they were granted before.
 */
class ActivityResultHandler(
    private val fragment: ItemPreviewDetailFragment,
    private val kind: Int
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // all is true on an empty map, so the emptiness check keeps an empty result from counting
        // as granted; any denial does nothing.
        if (result.isNotEmpty() && result.values.all { it }) {
            BaseAdParser.showFullScreenAd(fragment, "full_trynow", PreviewClickAction(fragment, 1))
        }
    }
}
