package app.wrapper

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Views of the dialog with one button.
 */
class SingleButtonBinding(
    private val rootView: LinearLayout,
    val button: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
