package app.wrapper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.veltelix.pirates.face.delay.presentation.custom.ControlButtonView

/**
 * Views of a saved video's detail, as MyVideoDetailFragment.createBinding finds them. Its loading
 * indicator is the one the player's state callback hides.
 */
class FragmentMyVideoDetailBinding(
    private val rootView: ConstraintLayout,
    val backButton: ImageView,
    val recentVideoButton: ImageView,
    val controlButton: ControlButtonView,
    val deleteIcon: TextView,
    val loadingProgressBar: CircularProgressIndicator,
    val playerView: PlayerView
) : ViewBinding, ProgressBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The position under the player (SeekCallback). */
    val timelineView: previewdetail.TimelineView
        get() = root.findViewById<previewdetail.TimelineView>(com.veltelix.pirates.face.delay.R.id.timelineView)!!

    override val progressIndicator: View
        get() = loadingProgressBar
}
