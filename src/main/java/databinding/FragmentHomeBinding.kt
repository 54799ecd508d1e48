/*
 * Builds the Home bindings from fragment_home. inflate creates the layout, and bind looks up the
 * eleven views by id, wrapping the included toolbar in its own LayoutHomeToolbarBinding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veltelix.ads.NativeAdView
import com.veltelix.pirates.face.delay.R

/**
 * Views of Home: the app bar with its toolbar, premium icon and native ad, the tabs' nav host
 * (fragmentNav, graph nav_home) and the bottom bar with banner, native ad and bottom navigation.
 */
class FragmentHomeBinding(
    private val rootView: ConstraintLayout,
    val appBar: LinearLayout,
    val headerContainer: FrameLayout,
    val toolbar: LayoutHomeToolbarBinding,
    val ivPremium: ImageView,
    val nativeHome: NativeAdView,
    val fragmentNav: FragmentContainerView,
    val bottomBar: LinearLayout,
    val bannerContainer: FrameLayout,
    val nativeBanner: NativeAdView,
    val bottomNav: BottomNavigationView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * The one-argument form inflates with no parent and does not attach.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentHomeBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHomeBinding {
            // With attachToParent false, inflate returns the layout's root, which bind casts to
            // ConstraintLayout; the view is attached by hand afterwards when asked.
            val view = inflater.inflate(R.layout.fragment_home, parent, false)
            // With a null parent and attachToParent true, nothing is attached, and the view is
            // still returned bound.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Arguments follow the constructor order, so a new view in the layout needs a field and a
         * lookup at the same position.
         */
        @JvmStatic
        fun bind(view: View): FragmentHomeBinding = FragmentHomeBinding(
            view as ConstraintLayout,
            requireChildView(view, R.id.appBar),
            requireChildView(view, R.id.headerContainer),
            LayoutHomeToolbarBinding.bind(requireChildView(view, R.id.toolbar)),
            requireChildView(view, R.id.ivPremium),
            requireChildView(view, R.id.nativeHome),
            requireChildView(view, R.id.fragmentNav),
            requireChildView(view, R.id.bottomBar),
            requireChildView(view, R.id.bannerContainer),
            requireChildView(view, R.id.nativeBanner),
            requireChildView(view, R.id.bottomNav)
        )
    }
}
