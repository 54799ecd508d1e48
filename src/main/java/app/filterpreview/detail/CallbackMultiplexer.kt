/*
 * Turns ViewPager2 page events into actions, with kind fixing both the runtime type of target and
 * which events it reacts to. Kind 0 toggles the detail screen's action buttons, kind 1 sends the
 * selected Guideline into a channel, and kind 2 sets the category on the filters screen's view
 * model. Kind 3 hides a list controller, kind 4 fans every event out to a list of callbacks, kind
 * 5 feeds scroll progress to page dots, and kind 6 reports the selected position to a click
 * handler. Unknown kinds ignore every event.
 */
package app.filterpreview.detail

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import app.filter.diff.ItemClickHandler
import app.media.MultiModeHelper
import app.widget.ListVisibilityController
import com.veltelix.pirates.face.delay.domain.model.Category
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import com.veltelix.pirates.face.delay.domain.model.Guideline
import com.veltelix.pirates.face.delay.presentation.page.filter_preview_detail.FilterPreviewDetailFragment
import com.veltelix.pirates.face.delay.presentation.page.home.filters.FiltersFragment
import kotlinx.coroutines.channels.ProducerScope
import java.util.ConcurrentModificationException

// kind selects what target is and how each page event is forwarded to it
class CallbackMultiplexer(
    val target: Any,
    val kind: Int
) : ViewPager2.OnPageChangeCallback() {

    /**
     * The no-argument form is the fan-out case: an empty callback list with initial capacity 3,
     * dispatched as kind 4.
     */
    constructor() : this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 4)

    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            3 -> (target as ListVisibilityController).setVisible(false)
            // Each callback is called in list order; if a callback adds or removes entries during
            // the loop, the ArrayList iterator throws ConcurrentModificationException.
            4 -> try {
                val callbacks = target as ArrayList<ViewPager2.OnPageChangeCallback>
                for (callback in callbacks) {
                    callback.onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            else -> {}
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        when (kind) {
            4 -> try {
                val callbacks = target as ArrayList<ViewPager2.OnPageChangeCallback>
                for (callback in callbacks) {
                    callback.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            // The offset is passed before the position, the reverse of the order ViewPager2 uses.
            5 -> (target as MultiModeHelper).onDotsScrolled(positionOffset, position)
            else -> {}
        }
    }

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val fragment = target as FilterPreviewDetailFragment
                // The position is stored before the list is read, so the fragment keeps it even
                // when the list is empty.
                fragment.selectedPage = position
                val list = fragment.pagerAdapter.differ.currentList
                // An empty list falls back to a default FilterPreview; a non-empty list is indexed
                // directly and throws if position is past its end.
                val filter = if (list.isEmpty()) {
                    FilterPreview()
                } else {
                    list[position]
                }
                // Both action buttons are shown only when the selected item has a non-empty
                // filterId.
                val visible = filter.filterId.isNotEmpty()
                val binding = fragment.binding
                binding.primaryAction.isVisible = visible
                binding.secondaryAction.isVisible = visible
            }

            1 -> {
                // The page index is used as the enum ordinal, so pages must follow
                // Guideline.entries order. trySend does not suspend; if the channel is full or
                // closed, the value is dropped and the result is ignored.
                val guideline = Guideline.entries[position]
                (target as ProducerScope<Guideline>).trySend(guideline)
            }

            2 -> {
                val fragment = target as FiltersFragment
                val viewModel = fragment.viewModel as filters.FilterState
                // As with guidelines, page N maps to the Nth Category entry, and a page past the
                // last entry throws.
                val category = Category.entries[position]
                viewModel.category = category
            }

            // Kind 3 hides the controller both when a page is selected and when the scroll state
            // changes, but not while scrolling.
            3 -> (target as ListVisibilityController).setVisible(false)
            4 -> try {
                val callbacks = target as ArrayList<ViewPager2.OnPageChangeCallback>
                for (callback in callbacks) {
                    callback.onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }

            // The handler receives the newly selected position.
            6 -> (target as ItemClickHandler).invoke(position)
            else -> {}
        }
    }
}
