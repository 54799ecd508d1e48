package app.wrapper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.veltelix.ads.NativeAdView
import com.veltelix.pirates.face.delay.R
import databinding.requireChildView

/**
 * Views of the filter preview detail: the pager of preview pages in the container that takes the
 * insets, the back button, the two page actions shown for pages with a filter, banner and native
 * ad.
 */
class PreviewDetailBinding(
    private val rootView: ConstraintLayout,
    val container: ConstraintLayout,
    val pager: ViewPager2,
    val backButton: ImageView,
    val primaryAction: ImageView,
    val secondaryAction: ImageView,
    val banner: LinearLayout,
    val adContainer: NativeAdView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The pager under the name DispatchTask2 reads. */
    val viewPager: ViewPager2
        get() = pager

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): PreviewDetailBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PreviewDetailBinding {
            val view = inflater.inflate(R.layout.fragment_filter_preview_detail, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View): PreviewDetailBinding = PreviewDetailBinding(
            view as ConstraintLayout,
            view,
            requireChildView(view, R.id.pager),
            requireChildView(view, R.id.backButton),
            requireChildView(view, R.id.primaryAction),
            requireChildView(view, R.id.secondaryAction),
            requireChildView(view, R.id.banner),
            requireChildView(view, R.id.adContainer)
        )
    }
}
