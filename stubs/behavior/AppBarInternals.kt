// Stand-ins for material 1.11 AppBarLayout / HeaderBehavior internals (the fling step's scroller, header
// offset, snapToChildIfNeeded, findFirstScrollingChild, liftOnScroll, setLiftedState, shouldLift), which are
// private or package-private in the served library, so Kotlin can't reach them: members under the names the
// app's files call. Where material has a public counterpart the stand-in uses it.
package behavior

import android.view.View
import android.widget.AbsListView
import android.widget.OverScroller
import android.widget.ScrollView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.NestedScrollingChild
import com.google.android.material.appbar.AppBarLayout

interface ScrollBehaviorState {
    val scroller: OverScroller?

    fun setHeaderTopBottomOffset(parent: CoordinatorLayout, header: View, newOffset: Int): Int
}

/** liftOnScroll. */
val AppBarLayout.m: Boolean
    get() = isLiftOnScroll

/** setLiftedState. */
fun AppBarLayout.e(lifted: Boolean): Boolean = setLifted(lifted)

/** shouldLift: lifted while the scrolling view is scrolled away from its top. */
fun AppBarLayout.f(scrollingView: View?): Boolean =
    scrollingView != null && (scrollingView.canScrollVertically(-1) || scrollingView.scrollY > 0)

/** snapToChildIfNeeded: the stand-in does not snap. */
fun AppBarLayout.Behavior.G(parent: CoordinatorLayout, layout: AppBarLayout) {}

/** findFirstScrollingChild. */
fun AppBarLayout.Behavior.D(parent: CoordinatorLayout): View? {
    for (i in 0 until parent.childCount) {
        val child = parent.getChildAt(i)
        if (child is NestedScrollingChild || child is AbsListView || child is ScrollView) {
            return child
        }
    }
    return null
}
