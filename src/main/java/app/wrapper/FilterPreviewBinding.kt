package app.wrapper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView
import com.veltelix.pirates.face.delay.R
import m2.ViewLookup

/**
 * Views of a filter preview card: the thumbnail with its caption, credit and heart count.
 */
class FilterPreviewBinding(
    private val rootView: ConstraintLayout,
    val caption: TextView,
    val credit: TextView,
    val heart: TextView,
    val thumbnail: ShapeableImageView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FilterPreviewBinding {
            val view = inflater.inflate(R.layout.item_filter_preview, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Throws, naming the first absent view, when the card lacks one of its views.
         */
        @JvmStatic
        fun bind(view: View): FilterPreviewBinding {
            val ids = intArrayOf(R.id.caption, R.id.credit, R.id.heart, R.id.thumbnail)
            val found = ids.map { ViewLookup.findChildViewById(it, view) }
            val missing = found.indexOf(null)
            if (missing >= 0) {
                val resourceName = view.resources.getResourceName(ids[missing])
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            return FilterPreviewBinding(
                view as ConstraintLayout,
                found[0] as TextView,
                found[1] as TextView,
                found[2] as TextView,
                found[3] as ShapeableImageView
            )
        }
    }
}
