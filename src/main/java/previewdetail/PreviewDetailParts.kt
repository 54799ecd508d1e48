/*
 * Small adapters the preview detail screen hands to coroutine collection and to click or back
 * handling. One forwards each preview list to FilterListUpdater; the other chooses by kind between
 * the fragment's back navigation and a plain pop.
 */
package previewdetail

import app.filterpreview.detail.FilterListUpdater
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import com.veltelix.pirates.face.delay.presentation.page.filter_preview_detail.FilterPreviewDetailFragment
import extensions.popBackStack
import kotlin.coroutines.Continuation

/** The pager's page callback: CallbackMultiplexer kind 0 on the detail screen. */
typealias PageChangeCallback = app.filterpreview.detail.CallbackMultiplexer

/** Puts each preview list on the pager through FilterListUpdater. */
class FiltersCollector(
    private val fragment: FilterPreviewDetailFragment,
    completion: Continuation<*>?,
) : suspend (List<FilterPreview>) -> Unit {
    /**
     * A FilterListUpdater is built afresh for each emitted list.
     */
    override suspend fun invoke(items: List<FilterPreview>) = FilterListUpdater(fragment)(items)
}

/** Kind 0 is back (full_back_home, then kind 1); kind 1 leaves the screen. */
class PreviewDetailActions(private val fragment: FilterPreviewDetailFragment, private val kind: Int) : Runnable {
    override fun run() {
        // Every kind other than 0 pops.
        if (kind == 0) fragment.navigateBack() else fragment.popBackStack(null)
    }
}
