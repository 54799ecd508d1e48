/*
 * Pads the view on each inset pass by the system bars, with extraPx added on top.
 */
package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Pads the view by the system bars' top and bottom insets plus [extraPx] on top. */
class WindowInsetsHandler(private val extraPx: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Top and bottom are replaced, not added to the layout's padding, and left and right keep
        // their current values. Example: a status bar of 24, extraPx 8 and a nav bar of 48 give a
        // top of 32 and a bottom of 48.
        view.setPadding(view.paddingLeft, bars.top + extraPx, view.paddingRight, bars.bottom)
        return insets
    }
}
