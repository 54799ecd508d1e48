/*
 * Wraps an already inflated toolbar view as a ViewBinding. bind casts that view to
 * ConstraintLayout, so any other root type throws ClassCastException, then looks up the three
 * children by id once and keeps them in fields.
 */
package common

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.veltelix.pirates.face.delay.R
import databinding.requireChildView

/**
 * A toolbar with back, title and confirm, included in Add sound under R.id.header.
 */
class ToolbarBinding(
    private val rootView: ConstraintLayout,
    val btnBack: ImageView,
    val title: TextView,
    val btnConfirm: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ToolbarBinding = ToolbarBinding(
            view as ConstraintLayout,
            requireChildView(view, R.id.btnBack),
            requireChildView(view, R.id.title),
            requireChildView(view, R.id.btnConfirm)
        )
    }
}
