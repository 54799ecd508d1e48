/*
 * Rescales the visible children after every layout pass and every scroll along the list's axis, so
 * sizes always match current positions. Only scaleX and scaleY are set, which change how a child
 * is drawn but not where it is laid out, so item spacing stays fixed.
 */
package com.veltelix.pirates.face.delay.util.extension

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A carousel layout: the item at the list's centre is shown at full size, and items shrink the
 * farther they sit from it, down to 1 - SHRINK_AMOUNT at SHRINK_DISTANCE of the list's length.
 */
class ZoomCenterLinearLayoutManager(orientation: Int) :
    LinearLayoutManager(null, orientation, false) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Without this, items would keep scale 1 until the first scroll.
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        if (orientation == HORIZONTAL) scaleChildren()
        return scrolled
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        if (orientation == VERTICAL) scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val horizontal = orientation == HORIZONTAL
        val length = if (horizontal) width else height
        // Before the list is measured its length is 0, which would make reach 0 and the division
        // below undefined.
        if (length == 0) return
        val center = length / 2f
        val reach = SHRINK_DISTANCE * length
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childCenter = if (horizontal) {
                (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            } else {
                (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            }
            // Clamping keeps the scale at its floor beyond reach. For a 1000 px list, the centre
            // is 500 and reach is 900. A child centred at 50 is 450 away, giving 1 - 0.3 * 450 /
            // 900 = 0.85, while one at the centre keeps 1.
            val distance = min(reach, abs(center - childCenter))
            val scale = 1f - SHRINK_AMOUNT * distance / reach
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    private companion object {
        const val SHRINK_AMOUNT = 0.3f
        const val SHRINK_DISTANCE = 0.9f
    }
}
