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

        @JvmStatic
        fun bind(view: View): FilterPreviewBinding = FilterPreviewBinding(
            view as ConstraintLayout,
            ViewLookup.requireChildViewById(R.id.caption, view) as TextView,
            ViewLookup.requireChildViewById(R.id.credit, view) as TextView,
            ViewLookup.requireChildViewById(R.id.heart, view) as TextView,
            ViewLookup.requireChildViewById(R.id.thumbnail, view) as ShapeableImageView
        )
    }
}
