package filters

import com.google.android.material.tabs.TabLayoutMediator

import com.veltelix.pirates.face.delay.domain.model.Category
import com.veltelix.pirates.face.delay.presentation.page.home.filters.FiltersFragment

suspend fun TabsSetupCoroutine(
    categories: List<Category>,
    fragment: FiltersFragment
) {
    // With no categories the pager keeps no adapter, so a later call can still run setup.
    if (categories.isEmpty()) return
    // A present adapter means setup already ran; repeating it would register duplicate listeners
    // and callbacks.
    if (fragment.binding.viewPager.adapter == null) {
        // Set up the pager and its tabs only once
        fragment.filterAdapter = CategoryPagerAdapter(fragment)
        fragment.binding.viewPager.adapter = fragment.filterAdapter
        fragment.binding.viewPager.offscreenPageLimit = 2
        val tabLayout = fragment.binding.tabLayout
        val viewPager = fragment.binding.viewPager
        // Titles index categories by position, so the adapter must not expose more pages than
        // categories.
        val mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.setText(fragment.getString(categories[position].titleRes))
        }
        // Attach the mediator: keep tabs, pager and adapter in sync; it also scrolls the tabs to
        // the pager's current item.
        mediator.attach()
    }

}
