/*
 * Supplies, on each call, the fragment's argument Bundle when kind is 0, failing if it is null, or
 * the fragment itself for any other kind.
 */
package app.filterpreview.detail

import com.veltelix.pirates.face.delay.presentation.page.filter_preview_detail.FilterPreviewDetailFragment

class ArgumentsProvider(
    val fragment: FilterPreviewDetailFragment,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
