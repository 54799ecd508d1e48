/*
 * Sets the bottom padding of the view it is attached to as the keyboard opens and closes. It uses
 * WindowInsets.Type, which needs API 30.
 */
package feedbacklisteners

import android.view.View
import android.view.WindowInsets

/**
 * From API 30: keeps Submit above the keyboard. The root is already padded by the system bars, so
 * the layout's bottom gets only the part of the keyboard above them, on top of its own padding.
 */
class InsetsListener : View.OnApplyWindowInsetsListener {
    private var basePaddingBottom = -1

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        // The view's own bottom padding is captured on the first call only.
        if (basePaddingBottom < 0) basePaddingBottom = view.paddingBottom
        val keyboard = insets.getInsets(WindowInsets.Type.ime()).bottom
        val bars = insets.getInsets(WindowInsets.Type.systemBars()).bottom
        // Example: keyboard 900, bars 48 and base 16 give 16 + 852 = 868. With the keyboard
        // closed, 0 − 48 clamps to 0, which leaves 16.
        val bottom = basePaddingBottom + (keyboard - bars).coerceAtLeast(0)
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
        // The insets are passed on unchanged.
        return insets
    }
}
