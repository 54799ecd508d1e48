/*
 * Adjusts the feedback layout's bottom padding on every global layout pass by comparing the root's
 * screen bottom with the window's visible frame.
 */
package feedbacklisteners

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.veltelix.pirates.face.delay.presentation.page.feedback.FeedbackFragment

/**
 * Below API 30: keeps Submit above the keyboard by padding the feedback layout's bottom by the
 * part of the root that the visible window no longer covers, less the root's own bottom padding
 * (the system bars).
 */
class GlobalLayoutListener(private val fragment: FeedbackFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    private var basePaddingBottom = -1

    override fun onGlobalLayout() {
        val binding = fragment.bindingHolder ?: return
        val root = binding.root
        val layout = binding.layout
        // The base is read on the first pass only, with -1 meaning not yet read, so later passes
        // add to the layout's own padding rather than to an adjusted one.
        if (basePaddingBottom < 0) basePaddingBottom = layout.paddingBottom
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val location = IntArray(2)
        root.getLocationOnScreen(location)
        // Example: a root at y 0 with height 2000 and bottom padding 48, and a visible frame
        // ending at 1200 with the keyboard up, gives 2000 − 1200 − 48 = 752. With the frame ending
        // at 1952 the result is 0, and negative results clamp to 0.
        val covered = (location[1] + root.height - visible.bottom - root.paddingBottom).coerceAtLeast(0)
        val bottom = basePaddingBottom + covered
        // Padding is set only when it changes, because setPadding requests a layout, which would
        // fire this listener again.
        if (layout.paddingBottom != bottom) {
            layout.setPadding(layout.paddingLeft, layout.paddingTop, layout.paddingRight, bottom)
        }
    }
}
