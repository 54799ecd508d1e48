package app.wrapper

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Views of the dialog that confirms deleting a video.
 */
class DeleteConfirmBinding(
    private val rootView: LinearLayout,
    val btnDelete: TextView,
    val btnCancel: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
