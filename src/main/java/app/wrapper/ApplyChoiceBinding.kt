/*
 * Holds the filter choice dialog's root and its two buttons, passed in already found.
 */
package app.wrapper

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * Views of the dialog that asks whether to apply the newly chosen filter.
 */
class ApplyChoiceBinding(
    private val rootView: LinearLayout,
    val btnKeepCurrent: TextView,
    val btnApplyNew: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
