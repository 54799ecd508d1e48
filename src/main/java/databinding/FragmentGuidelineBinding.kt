/*
 * Resolves six views once in bind, while the description and two ad slots are looked up from the
 * root on each read. Those getters use findViewById with !!, so reading one throws
 * NullPointerException if the layout has no view with that id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.veltelix.pirates.face.delay.R
import m2.ViewLookup

/**
 * Views of the guideline screen: the pages, their dots, and the Next button that shows either an
 * arrow or the seconds left.
 */
class FragmentGuidelineBinding(
    private val rootView: ConstraintLayout,
    val pager: ViewPager2,
    val pageIndicator: DotsIndicator,
    val mbNext: FrameLayout,
    val ivNext: ImageView,
    val tvCountdown: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The page description and the ad slots that GuidelineStateUpdater fills. */
    val descriptionText: TextView
        get() = rootView.findViewById<TextView>(R.id.descriptionText)!!
    /**
     * Like descriptionText, each read repeats the lookup; nothing is cached, so every read costs a
     * tree search.
     */
    val bannerContainer: FrameLayout
        get() = rootView.findViewById<FrameLayout>(R.id.bannerContainer)!!
    val adContainer: FrameLayout
        get() = rootView.findViewById<FrameLayout>(R.id.adContainer)!!

    companion object {
        /**
         * No parent is passed, so the root's layout_ attributes are ignored.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentGuidelineBinding =
            bind(inflater.inflate(R.layout.fragment_guideline, null, false))

        /**
         * A child of another type than the cast expects throws ClassCastException here.
         */
        @JvmStatic
        fun bind(view: View): FragmentGuidelineBinding = FragmentGuidelineBinding(
            view as ConstraintLayout,
            ViewLookup.requireChildViewById(R.id.pager, view) as ViewPager2,
            ViewLookup.requireChildViewById(R.id.pageIndicator, view) as DotsIndicator,
            ViewLookup.requireChildViewById(R.id.mbNext, view) as FrameLayout,
            ViewLookup.requireChildViewById(R.id.ivNext, view) as ImageView,
            ViewLookup.requireChildViewById(R.id.tvCountdown, view) as TextView
        )
    }
}
