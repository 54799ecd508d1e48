/*
 * Logs analytics events when a home category tab is selected, mapping the tab position to a
 * Category and emitting a generic tab click plus a category-specific event.
 */
package filters

import extensions.logEvent

import com.veltelix.pirates.face.delay.domain.model.Category
import com.veltelix.pirates.face.delay.presentation.page.home.filters.FiltersFragment

import kotlin.jvm.internal.Ref

import com.google.android.material.tabs.TabLayout

class CategoryTabSelectListener(
    val suppressRef: Ref.BooleanRef,
    val fragment: FiltersFragment,
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A set flag swallows exactly one selection and clears itself, so the following selection
        // is logged normally.
        if (suppressRef.element) {
            suppressRef.element = false
            return
        }
        // Tab order must match Category.entries order; a null tab falls back to entry 0, and a
        // position past the end throws.
        val category = Category.entries[tab?.position ?: 0]
        fragment.logEvent("click_tab_home", null)
        fragment.logEvent(
            when (category) {
                Category.FACE_DELAY -> "click_face_delay_tab"
                Category.TIME_WARP -> "click_time_warp_tab"
                Category.WATERFALL -> "click_water_fall_tab"
                Category.CROP_CHALLENGE -> "click_crop_challenge_tab"
                Category.TRENDING -> "click_trending"
            },
            null
        )
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
