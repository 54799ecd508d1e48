/*
 * Binds fragment_filters by casting the root to LinearLayout and looking up each child by id and
 * casting it to its widget type. A layout whose views differ in type fails with ClassCastException
 * at bind time.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.veltelix.pirates.face.delay.R
import m2.ViewLookup

/**
 * Views of the filters tab: the category tabs over the pager, inside the content view whose
 * height follows its container.
 */
class FiltersBinding(
    private val rootView: LinearLayout,
    val tabLayout: TabLayout,
    val contentView: FrameLayout,
    val viewPager: ViewPager2
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Inflates with no parent, so the root's layout_ attributes are ignored.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FiltersBinding =
            bind(inflater.inflate(R.layout.fragment_filters, null, false))

        @JvmStatic
        fun bind(view: View): FiltersBinding = FiltersBinding(
            view as LinearLayout,
            ViewLookup.requireChildViewById(R.id.tabLayout, view) as TabLayout,
            ViewLookup.requireChildViewById(R.id.contentView, view) as FrameLayout,
            ViewLookup.requireChildViewById(R.id.viewPager, view) as ViewPager2
        )
    }
}
