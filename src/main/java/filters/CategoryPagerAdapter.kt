/*
 * Feeds a ViewPager2 one FilterPreviewListFragment per Category, passing the category in the
 * fragment's arguments under the key category.
 */
package filters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.veltelix.pirates.face.delay.domain.model.Category
import com.veltelix.pirates.face.delay.presentation.page.home.filters.previews.FilterPreviewListFragment

/** One preview grid per category, in Category.entries order (the tabs follow the same order). */
class CategoryPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = Category.entries.size

    /**
     * The position indexes Category.entries directly, so the enum's order is the page order.
     * FragmentStateAdapter keeps and restores the fragments it creates.
     */
    override fun createFragment(position: Int): Fragment =
        FilterPreviewListFragment().apply { arguments = bundleOf("category" to Category.entries[position]) }
}

/** FiltersFragment's name for the category pager adapter. */
typealias FilterAdapter = CategoryPagerAdapter
