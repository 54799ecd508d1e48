// Stand-in for the rating module's item intro animation (mode 0 background item, 1 star image):
// the item only fades in.
package rateanim

import android.view.View

class RateAnimationRunnable(private val view: View, private val mode: Int) : Runnable {
    override fun run() {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(200).start()
    }
}
