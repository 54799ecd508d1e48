package filters

import mediator.TabLayoutMediator

import tabs.MediatorDataObserver
import tabs.TabLayoutOnPageChangeListener
import tabs.ViewPagerOnTabSelectedListener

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
        fragment.categoryPagerAdapter = CategoryPagerAdapter(fragment)
        fragment.binding.viewPager.adapter = fragment.categoryPagerAdapter
        fragment.binding.viewPager.offscreenPageLimit = 2
        val tabLayout = fragment.binding.tabLayout
        val viewPager = fragment.binding.viewPager
        // Titles index categories by position, so the adapter must not expose more pages than
        // categories.
        val mediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.setText(fragment.getString(categories[position].titleRes))
        }
        // Attach the mediator: keep tabs, pager and adapter in sync
        if (mediator.attached) {
            throw IllegalStateException("TabLayoutMediator is already attached")
        }
        val adapter = viewPager.adapter
        mediator.adapter = adapter
        if (adapter == null) {
            throw IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter")
        }
        // Marked attached before wiring callbacks, so any later attach of this mediator throws.
        mediator.attached = true
        viewPager.registerOnPageChangeCallback(TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(ViewPagerOnTabSelectedListener(viewPager, 1))
        adapter.registerAdapterDataObserver(MediatorDataObserver(mediator, 0))
        mediator.populateTabsFromPagerAdapter()
        tabLayout.setScrollPosition(viewPager.currentItem, 0.0f, true, true, true)
    }

}
