// Stand-ins for material 1.11 SideSheetBehavior internals (StateSettlingTracker, and the behavior's
// viewDragHelper, state and setStateInternal, private or package-private in the served library, so Kotlin
// can't reach them): members under the names the app's files call. Where material has a public counterpart
// the stand-in uses it.
package sheet

import androidx.customview.widget.ViewDragHelper
import com.google.android.material.sidesheet.SideSheetBehavior

class SettleStateTracker(val behavior: Any?) {
    var settlePosted = false
    var targetState = 0

    fun settleTo(state: Int) {
        targetState = state
    }
}

/** viewDragHelper: not reachable, so none. */
val SideSheetBehavior<*>.i: ViewDragHelper?
    get() = null

/** state. */
val SideSheetBehavior<*>.h: Int
    get() = state

/** setStateInternal. */
fun SideSheetBehavior<*>.x(state: Int) {
    // Public setState rejects the dragging and settling states and settles an attached sheet;
    // setStateInternal only records the state.
    this.state = state
}

/** continueSettling(true). */
fun ViewDragHelper.f(): Boolean = continueSettling(true)
