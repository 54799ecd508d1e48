/*
 * Animator update listener that writes each animated Int into the grid rectangle's layout width or
 * height and requests a new layout, so the size change takes effect frame by frame.
 */
package app.camera.overlay

import android.animation.ValueAnimator
import app.binding.FilterPreviewBinding
import com.veltelix.pirates.face.delay.presentation.custom.GridRectangle

class SizeAnimationListener(
    private val view: FilterPreviewView,
    private val axis: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        val gridRectangle = (view.binding as FilterPreviewBinding).gridRectangle
        // Axis 0 animates the width, any other axis the height
        if (axis == 0) {
            gridRectangle.layoutParams.width = value
        } else {
            gridRectangle.layoutParams.height = value
        }
        gridRectangle.requestLayout()
    }

}
