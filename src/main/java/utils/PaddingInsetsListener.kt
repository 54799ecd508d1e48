/*
 * Adds the system bar insets as extra padding on a view.
 */
package utils

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view by the system bars' left, right and bottom insets, on top of the given base
 * padding; the top keeps its base value.
 */
class PaddingInsetsListener(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Example: a base bottom of 16 with a 48 px navigation bar gives 64. Because the padding
        // is recomputed from the fixed base each time, repeated inset dispatches do not stack.
        view.setPadding(left + bars.left, top, right + bars.right, bottom + bars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
