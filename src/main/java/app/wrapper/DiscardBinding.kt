package app.wrapper

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Views of the dialog that confirms discarding a recorded clip.
 */
class DiscardBinding(
    private val rootView: LinearLayout,
    val btnDiscard: TextView,
    val btnCancel: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
