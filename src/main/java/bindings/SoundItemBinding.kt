package bindings

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * Views of one sound row (layout_sound_item), as SoundAdapter finds them: icon, play/pause, name
 * and the elapsed / duration text.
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
