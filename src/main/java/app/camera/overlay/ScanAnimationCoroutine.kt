/*
 * Plays a scan animation on a FilterPreviewView in default mode. In each of seven rounds, the grid
 * rectangle moves twice to a random position and size. A snapshot is then taken, and the part
 * under the rectangle is cropped out and shown in imageScan for one second. After the last round,
 * the coroutine waits half a second and calls filterFinishListener.
 */
package app.camera.overlay

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import app.util.ViewUtils
import app.binding.FilterPreviewBinding
import com.veltelix.pirates.face.delay.presentation.custom.GridRectangle
import kotlin.random.Random
import kotlinx.coroutines.delay

class ScanAnimationCoroutine(private val previewView: FilterPreviewView) {

    suspend fun run() {
        val value = previewView
        // Both size bounds come from the view width, so each side falls in [width/3, width/2). For
        // example, a 1080 px width gives sides from 360 to 539.
        val width = (value.width / 3)
        val height =  (value.width / 2)
        val row = 7

        for (i in 0 until row) {
            for (step in 0 until 2) {
                // Random size in [width, height) and a random position inside the view
                val rectWidth = Random.nextInt(width, height)
                val rectHeight = Random.nextInt(width, height)
                // The rectangle stays inside the view: its left edge falls in [0, viewWidth -
                // rectWidth).
                val targetX = Random.nextInt(0, value.width - rectWidth)
                val targetY = Random.nextInt(0, value.height - rectHeight)

                val rectangle = (value.binding as FilterPreviewBinding).gridRectangle
                val moveX = ObjectAnimator.ofFloat(rectangle, "x", rectangle.x, targetX.toFloat())
                    .setDuration(600)

                val moveY = ObjectAnimator.ofFloat(rectangle, "y", rectangle.y, targetY.toFloat())
                    .setDuration(600)

                // Width and height are animated through layout params by SizeAnimationListener,
                // with axis 0 for width and 1 for height, in parallel with the x/y moves.
                val resizeWidth = ValueAnimator.ofInt(rectangle.width, rectWidth).setDuration(600).apply {
                    addUpdateListener(SizeAnimationListener(value, 0))
                }

                val resizeHeight = ValueAnimator.ofInt(rectangle.height, rectHeight).setDuration(600).apply {
                    addUpdateListener(SizeAnimationListener(value, 1))
                }

                moveX.start()
                moveY.start()
                resizeWidth.start()
                resizeHeight.start()
                // All four animators take 600 ms, so waiting 1000 ms lets each move end and rest
                // before the next.
                delay(1000)
            }

            // If no snapshot comes back, the coroutine ends here and filterFinishListener is not
            // called.
            val bitmapRaw = value.takeSnapshot() ?: return
            val rectangle = (value.binding as FilterPreviewBinding).gridRectangle
            val imageScan = (value.binding as FilterPreviewBinding).imageScan

            // Map the rectangle from view coordinates to snapshot coordinates
            val scaleX = bitmapRaw.width.toFloat() / value.width
            // Example: a 720 px wide snapshot under a 1080 px wide view gives scaleX = 0.667, so a
            // left edge at 300 maps to 200.
            val scaleY = bitmapRaw.height.toFloat() / value.height

            val bound = Rect()
            rectangle.getHitRect(bound)

            var bitmap = Bitmap.createBitmap(
                bitmapRaw, (bound.left * scaleX).toInt(), (bound.top * scaleY).toInt(),
                (bound.width() * scaleX).toInt(), (bound.height() * scaleY).toInt()
            )
            // A snapshot smaller than the view on both axes is scaled back up to the rectangle's
            // on-screen size. In the example, a 240 px crop becomes 360 px.
            if (scaleX < 1f && scaleY < 1f) {
                bitmap = Bitmap.createScaledBitmap(
                    bitmap, (bitmap.width / scaleX).toInt(),
                    (bitmap.height / scaleY).toInt(), true
                )
            }

            imageScan.setImageBitmap(bitmap)
            rectangle.visibility = View.INVISIBLE
            ViewUtils.show(imageScan)

            delay(1000)

            imageScan.setVisibility(View.INVISIBLE)
            // The rectangle comes back for rounds 0 to 5 only, so it stays hidden after the
            // seventh round.
            if (i < 6) {
                ViewUtils.show(rectangle)
            }
        }

        delay(500)
        value.filterFinishListener?.invoke()
    }

}
