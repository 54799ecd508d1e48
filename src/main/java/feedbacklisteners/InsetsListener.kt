package feedbacklisteners

import android.view.View
import android.view.WindowInsets

/**
 * From API 30: pads the feedback layout's bottom by the keyboard (or the navigation bar when the
 * keyboard is closed), on top of the layout's own bottom padding.
 */
class InsetsListener : View.OnApplyWindowInsetsListener {
    private var basePaddingBottom = -1

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        if (basePaddingBottom < 0) basePaddingBottom = view.paddingBottom
        val bottom = insets.getInsets(WindowInsets.Type.ime() or WindowInsets.Type.navigationBars()).bottom
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, basePaddingBottom + bottom)
        return insets
    }
}
