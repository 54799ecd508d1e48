/*
 * Binds the home toolbar's included layout. There is no inflate, so the toolbar view must already
 * exist inside a parent layout. bind casts the root to ConstraintLayout and fetches the menu, logo
 * and title by id, throwing if any of them is missing.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.veltelix.pirates.face.delay.R

/**
 * Home's toolbar: the menu button, the logo shown on the filters tab and the title shown on the
 * settings tab.
 */
class LayoutHomeToolbarBinding(
    private val rootView: ConstraintLayout,
    val ivMenu: ImageView,
    val ivLogo: ImageView,
    val tvTitle: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutHomeToolbarBinding = LayoutHomeToolbarBinding(
            view as ConstraintLayout,
            requireChildView(view, R.id.ivMenu),
            requireChildView(view, R.id.ivLogo),
            requireChildView(view, R.id.tvTitle)
        )
    }
}
