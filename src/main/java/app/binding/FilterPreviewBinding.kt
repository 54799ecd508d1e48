/*
 * Hand-written ViewBinding for filter_preview_view, holding the root and its two child views so
 * callers reach them without lookups.
 */
package app.binding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.veltelix.pirates.face.delay.presentation.custom.GridRectangle

/**
 * Views of layout filter_preview_view, the crop challenge overlay.
 */
class FilterPreviewBinding(
    private val root: ConstraintLayout,
    val imageScan: ImageView,
    val gridRectangle: GridRectangle
) : ViewBinding {
    /**
     * Returns the root typed as ConstraintLayout, narrower than ViewBinding's View.
     */
    override fun getRoot(): ConstraintLayout = root
}
