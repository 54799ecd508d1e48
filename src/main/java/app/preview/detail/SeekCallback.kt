/*
 * Forwards a seek to the timeline view of one of three fragment types, chosen by callbackType. 0
 * means ItemPreviewDetailFragment, 1 means ResultPreviewFragment, and any other value means
 * MyVideoDetailFragment.
 */
package app.preview.detail

import app.base.BaseFragment
import com.veltelix.pirates.face.delay.presentation.page.filter_preview_detail.item.ItemPreviewDetailFragment
import com.veltelix.pirates.face.delay.presentation.page.result_preview.ResultPreviewFragment
import com.veltelix.pirates.face.delay.presentation.page.video_detail.MyVideoDetailFragment

class SeekCallback(
   val fragment: BaseFragment<*>,
   val callbackType: Int
): (Boolean, Long, Boolean) -> Unit {

    override fun invoke(
        title: Boolean,
        count: Long,
        force: Boolean
    ) {
        // A fragment that does not match callbackType throws ClassCastException; count is passed
        // first to seek, followed by title and force.
        when(callbackType) {
            0 -> (fragment as ItemPreviewDetailFragment).binding!!.timelineView.seek(count, title, force)
            1 -> (fragment as ResultPreviewFragment).binding!!.timelineView.seek(count, title, force)
            else -> (fragment as MyVideoDetailFragment).binding!!.timelineView.seek(count, title, force)
        }
    }

}
