/*
 * Paints a list of bitmap strips end to end along one axis. Each strip is stretched into a slot
 * segmentSize pixels deep that spans the view's full width or height. A slot depends only on the
 * strip's list index, so inserting at the front pushes every older strip one slot further along.
 */
package com.veltelix.pirates.face.delay.presentation.custom.filter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.camera.overlay.Orientation

/**
 * Draws the strips in [bitmaps] side by side, each segmentSize px thick: newest (index 0) at the
 * top for VERTICAL, at the left for HORIZONTAL, so the picture flows down or right. Writers lock
 * the list while they change it.
 */
class WaterfallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    var orientation: Orientation = Orientation.VERTICAL

    var segmentSize: Int = 10

    val bitmaps: MutableList<Bitmap> = ArrayList()

    /**
     * One Rect is reused for every strip on every frame.
     */
    private val target = Rect()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(bitmaps) {
            bitmaps.forEachIndexed { index, strip ->
                val start = index * segmentSize
                // With segmentSize 10, the strip at index 3 fills pixels 30 to 40 along the axis.
                when (orientation) {
                    Orientation.VERTICAL -> target.set(0, start, width, start + segmentSize)
                    Orientation.HORIZONTAL -> target.set(start, 0, start + segmentSize, height)
                }
                // A null source rectangle means the whole bitmap is scaled into target.
                canvas.drawBitmap(strip, null, target, null)
            }
        }
    }
}
