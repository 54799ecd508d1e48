/*
 * Hand-written ViewBinding for layout_flap, holding its root and its TimeWarpView.
 */
package app.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.veltelix.pirates.face.delay.presentation.custom.filter.TimeWarpView

/**
 * Views of layout layout_flap, the time warp overlay.
 */
class FlapBinding(
    private val root: ConstraintLayout,
    val timeWarpView: TimeWarpView
) : ViewBinding {
    /**
     * Returns the root typed as ConstraintLayout, narrower than ViewBinding's View.
     */
    override fun getRoot(): ConstraintLayout = root
}
