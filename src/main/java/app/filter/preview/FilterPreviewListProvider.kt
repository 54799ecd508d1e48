/*
 * Lazily supplies one of two objects for FilterPreviewListFragment. Kind 0 gives the parent
 * fragment. Any other kind gives a new adapter that sends clicks to the fragment.
 */
package app.filter.preview

import com.veltelix.pirates.face.delay.presentation.page.home.filters.previews.FilterPreviewListFragment

class FilterPreviewListProvider(
    private val fragment: FilterPreviewListFragment,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireParentFragment()
            else -> FilterPreviewAdapter(fragment::onFilterPreviewClick)
        }
    }
}
