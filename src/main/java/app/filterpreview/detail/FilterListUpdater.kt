/*
 * Prepares a freshly loaded filter list for the detail pager and submits it to the pager adapter's
 * differ. When native list ads are enabled, up to three empty placeholders go into the ad slots,
 * and the start page is shifted so it still points at the same filter. The adjusted index goes to
 * the commit callback, which runs once the differ has applied the new list.
 */
package app.filterpreview.detail

import ads.bridge.DispatchTask2
import ads.config.AdConfigManager
import ads.config.AdUnitConfig
import ads.placement.AdPositions
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import com.veltelix.pirates.face.delay.presentation.page.filter_preview_detail.FilterPreviewDetailFragment

class FilterListUpdater(
    val fragment: FilterPreviewDetailFragment
) {
    suspend operator fun invoke(items: List<FilterPreview>) {
        // An empty result leaves the adapter's current list unchanged.
        if (items.isEmpty()) return
        // Works on a copy, so inserting placeholders never changes the caller's list.
        val filters = mutableListOf<FilterPreview>().apply { addAll(items) }
        val activity = fragment.activity
        // Ads count as enabled only when the fragment is attached, the shared config manager has
        // loaded, and the "native_list" unit is marked enabled; the manager is created on first
        // use.
        val isEnableAds = if (activity != null) {
            if (AdConfigManager.instance == null) {
                AdConfigManager.instance = AdConfigManager(activity)
            }
            val adManager = AdConfigManager.instance!!
            if (!adManager.isLoaded()) {
                false
            } else {
                adManager.getConfig()
                    ?.extras
                    ?.get("native_list")
                    ?.let { it as AdUnitConfig }
                    ?.enabled == true
            }
        } else {
            false
        }
        val index = fragment.args.initialPosition
        var finalIndex = index
        if (isEnableAds) {
            // Insert empty placeholders where native ads are shown
            for (i in 0 until 3) {
                val position = AdPositions.positions[i]
                // Each slot is an index in the list as it grows, and the first slot at or beyond
                // the current size stops further inserts.
                if (position >= filters.size) break
                filters.add(position, FilterPreview())
            }

            // Move the start page past every ad slot inserted before it
            for (i in 0 until 3) {
                val position = AdPositions.positions[i]
                // Each slot at or before the running index pushes it one page later. For example,
                // with slots at 2 and 5 and a start index of 4, the index becomes 5 after slot 2
                // and then 6 after slot 5.
                if (finalIndex < position) break
                finalIndex += 1
            }

        }
        val adapter = fragment.pagerAdapter
        val commitCallback = DispatchTask2(5, fragment, kotlin.jvm.internal.Ref.IntRef().apply { element = finalIndex })
        try {
            adapter.differ.submitList(filters, commitCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
