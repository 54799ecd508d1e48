package app.wrapper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.veltelix.pirates.face.delay.R
import databinding.requireChildView

/**
 * The screen header included in other layouts under R.id.header: a back button and a title.
 */
class LayoutHeaderBinding(
    private val rootView: ConstraintLayout,
    val btnBack: ImageView,
    val tvTitle: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): LayoutHeaderBinding = LayoutHeaderBinding(
            view as ConstraintLayout,
            requireChildView(view, R.id.btnBack),
            requireChildView(view, R.id.tvTitle)
        )
    }
}
