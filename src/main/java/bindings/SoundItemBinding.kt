package bindings

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of a row of the sounds list (layout_sound_item); tvDescription shows elapsed / duration.
 */
class SoundItemBinding(
    private val rootView: ConstraintLayout,
    val ivIcon: ImageView,
    val ivPlay: ImageView,
    val tvName: TextView,
    val tvDescription: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
