/*
 * Hand-built ViewBinding: FilterAdapter finds these views by id and passes them in, and getRoot
 * narrows the return type to ConstraintLayout for the row root.
 */
package ads.bridge

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.imageview.ShapeableImageView

/**
 * Views of a filter row in the AddFilter list: thumbnail, name and the mark shown on the
 * selected filter.
 */
class AdSession(
    private val rootView: ConstraintLayout,
    val selectedIndicator: View,
    val thumbnail: ShapeableImageView,
    val name: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
