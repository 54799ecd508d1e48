package app.wrapper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.veltelix.ads.NativeAdView
import com.veltelix.pirates.face.delay.R
import databinding.LayoutTitleBarBinding
import databinding.requireChildView

/**
 * Views of the result preview: back and title (controls), Save (controlButton, R.id.save_text),
 * the clip's card with its player and loading indicator, the recommendations with their heading,
 * and a native ad.
 */
class ResultPreviewBinding(
    private val rootView: ConstraintLayout,
    val controls: LayoutTitleBarBinding,
    val controlButton: TextView,
    val playerCard: MaterialCardView,
    val playerView: PlayerView,
    val progress: CircularProgressIndicator,
    val emptyText: TextView,
    val recycler: RecyclerView,
    val nativeAd: NativeAdView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The position under the player (SeekCallback). */
    val timelineView: previewdetail.TimelineView
        get() = root.findViewById<previewdetail.TimelineView>(com.veltelix.pirates.face.delay.R.id.timelineView)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ResultPreviewBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ResultPreviewBinding {
            val view = inflater.inflate(R.layout.fragment_result_preview, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): ResultPreviewBinding = ResultPreviewBinding(
            view as ConstraintLayout,
            LayoutTitleBarBinding.bind(requireChildView(view, R.id.controls)),
            requireChildView(view, R.id.save_text),
            requireChildView(view, R.id.playerCard),
            requireChildView(view, R.id.playerView),
            requireChildView(view, R.id.progress),
            requireChildView(view, R.id.emptyText),
            requireChildView(view, R.id.recycler),
            requireChildView(view, R.id.nativeAd)
        )
    }
}
