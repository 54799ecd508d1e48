/*
 * Holds typed references to one preview page's views, made by inflating
 * fragment_item_preview_detail or by binding an existing view. Both inflate overloads end in bind,
 * which looks up every required child and throws for any id the layout lacks. The binding also
 * serves as a ProgressBinding through progressIndicator. timelineView is not stored: its getter
 * searches the tree on every read and throws if the layout has no timelineView.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import app.wrapper.ProgressBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.veltelix.pirates.face.delay.R

/**
 * Views of one preview page: the video with its loading indicator, caption, credit, hashtag and
 * heart count, and the Try-now action.
 */
class ItemPreviewDetailBinding(
    private val rootView: ConstraintLayout,
    val playerView: PlayerView,
    override val progressIndicator: CircularProgressIndicator,
    val heart: TextView,
    val caption: TextView,
    val credit: TextView,
    val hashtag: TextView,
    val actionLayout: FrameLayout,
    val actionButton: TextView
) : ViewBinding, ProgressBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The position under the player (SeekCallback). */
    val timelineView: previewdetail.TimelineView
        get() = root.findViewById<previewdetail.TimelineView>(com.veltelix.pirates.face.delay.R.id.timelineView)!!

    companion object {
        /**
         * Without a parent, the layout root's params are not resolved against any container.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ItemPreviewDetailBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemPreviewDetailBinding {
            // attachToRoot is always false so that inflate returns the layout root rather than the
            // parent; attaching, when asked, is done by hand on the next line.
            val view = inflater.inflate(R.layout.fragment_item_preview_detail, parent, false)
            // A null parent with attachToParent true adds the view nowhere and raises no error.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The root must be a ConstraintLayout, and all eight children are fetched up front, so a
         * layout missing any of them fails here rather than at first use.
         */
        @JvmStatic
        fun bind(view: View): ItemPreviewDetailBinding = ItemPreviewDetailBinding(
            view as ConstraintLayout,
            requireChildView(view, R.id.playerView),
            requireChildView(view, R.id.progressIndicator),
            requireChildView(view, R.id.heart),
            requireChildView(view, R.id.caption),
            requireChildView(view, R.id.credit),
            requireChildView(view, R.id.hashtag),
            requireChildView(view, R.id.actionLayout),
            requireChildView(view, R.id.actionButton)
        )
    }
}
