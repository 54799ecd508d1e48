/*
 * Binds an existing back-button-and-title layout and has no inflate of its own. bind casts the
 * root to ConstraintLayout and requires both children, throwing on a missing id.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.veltelix.pirates.face.delay.R

/**
 * A back button (R.id.back_button) and a title: Feedback's footer and Result preview's controls.
 */
class LayoutTitleBarBinding(
    private val rootView: ConstraintLayout,
    val backButton: ImageView,
    val title: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * The back button is looked up as back_button, a different resource id from the backButton
         * used by LanguageSettingBinding.
         */
        @JvmStatic
        fun bind(view: View): LayoutTitleBarBinding = LayoutTitleBarBinding(
            view as ConstraintLayout,
            requireChildView(view, R.id.back_button),
            requireChildView(view, R.id.title)
        )
    }
}
