/*
 * Holds the views of one layout for code that expects a ViewBinding; the flag, the kind and the
 * content view are stored as given.
 */
package app.dispatch

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of layout layout_filter_waterfall. The flag and the kind are the binding's case in the
 * shared binding class it comes from; only this case (27, one content view) is written.
 */
class WaterfallBinding(
    private val root: ConstraintLayout,
    val flag: Boolean,
    val waterfallView: View,
    val kind: Int
) : ViewBinding {
    /**
     * The narrowed return type spares callers a cast.
     */
    override fun getRoot(): ConstraintLayout = root
}
