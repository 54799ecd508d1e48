package app.wrapper

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.veltelix.ads.NativeAdView

/**
 * Views of the result share screen, as ResultShareFragment.createBinding finds them: Done, the
 * native ad, the share platforms, the clip's thumbnail and the header.
 */
class FragmentResultShareBinding(
    private val rootView: ConstraintLayout,
    val btnDone: TextView,
    val adContainer: NativeAdView,
    val platformsRecycler: RecyclerView,
    val thumbnailImage: ImageView,
    val header: LayoutHeaderBinding
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
