// Stand-in for the dots indicator's own internals (dots list, dot size, width factor, colour
// evaluator, progress mode, dot colour refresh, pager position, View.setWidth) that its page
// listener reads and the library keeps protected, private or internal: read from the real DotsIndicator.
package app.media

import android.animation.ArgbEvaluator
import android.widget.ImageView
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

private fun DotsIndicator.field(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

@Suppress("UNCHECKED_CAST")
val DotsIndicator.dots: ArrayList<ImageView>
    get() = field(BaseDotsIndicator::class.java, "dots") as ArrayList<ImageView>

val DotsIndicator.dotsSize: Float
    get() = field(BaseDotsIndicator::class.java, "dotsSize") as Float

val DotsIndicator.k: Float
    get() = field(DotsIndicator::class.java, "dotsWidthFactor") as Float

val DotsIndicator.o: ArgbEvaluator
    get() = field(DotsIndicator::class.java, "argbEvaluator") as ArgbEvaluator

val DotsIndicator.l: Boolean
    get() = field(DotsIndicator::class.java, "progressMode") as Boolean

fun DotsIndicator.b(index: Int) = refreshDotColor(index)

fun BaseDotsIndicator.Pager.g(): Int = currentItem

fun android.view.View.setWidth(width: Int) {
    layoutParams.apply {
        this.width = width
        requestLayout()
    }
}
