/*
 * Gives typed access to the language setting screen's views, made from fragment_language_setting
 * by inflate or wrapped around an existing view by bind. Both inflate overloads funnel into bind,
 * which requires every child and throws, naming the id, when one is absent. frNative returns the
 * same NativeAdView instance as nativeAd, so both names reach one slot.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.veltelix.ads.NativeAdView
import com.veltelix.pirates.face.delay.R

/**
 * Views of the language setting: back button, title, the language list and a native ad.
 */
class LanguageSettingBinding(
    private val rootView: ConstraintLayout,
    val backButton: ImageView,
    val title: TextView,
    val recycler: RecyclerView,
    val nativeAd: NativeAdView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    /** The native ad slot under the name EventDispatcher reads. */
    val frNative: NativeAdView
        get() = nativeAd

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LanguageSettingBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LanguageSettingBinding {
            // Inflated unattached so the call yields the layout root; a requested attach happens
            // on the next line.
            val view = inflater.inflate(R.layout.fragment_language_setting, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * The root must be a ConstraintLayout, or the cast fails before any child is looked up.
         */
        @JvmStatic
        fun bind(view: View): LanguageSettingBinding = LanguageSettingBinding(
            view as ConstraintLayout,
            requireChildView(view, R.id.backButton),
            requireChildView(view, R.id.title),
            requireChildView(view, R.id.recycler),
            requireChildView(view, R.id.nativeAd)
        )
    }
}
