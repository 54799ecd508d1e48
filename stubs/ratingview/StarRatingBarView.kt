// Stand-in for the myTarget SDK's stars rating view (StarsRatingView), which no registry serves: only the members the app's files call.
package ratingview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Path
import android.view.View

class StarRatingBarView(context: Context) : View(context) {
    var starSize = 0
    var starPadding = 0f
    var rating = 0f
    lateinit var bitmap: Bitmap
    var pendingRender = true

    /** A path of [count] stars of radius [radius], the first centred at [x] + radius. */
    fun createStarsPath(radius: Int, x: Int, count: Int): Path {
        val path = Path()
        for (i in 0 until count) {
            val cx = x + radius + i * (starSize + starPadding)
            // Circles stand in for stars here; myTarget's view builds star-shaped paths.
            path.addCircle(cx, radius.toFloat(), radius.toFloat(), Path.Direction.CW)
        }
        return path
    }

    companion object {
        @JvmField
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    }
}
