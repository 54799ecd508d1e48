/*
 * Shows FilterPreview items in a RecyclerView, and compares submitted lists through
 * FilterItemDiffCallback. Each row is inflated from FilterPreviewBinding and filled with the
 * preview's caption, credit and heart text. Its thumbnail is loaded from the preview's URL. A tap
 * reports the preview and the row's current position to the callback given at construction.
 */
package app.filter.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.dispatch.ImageLoader
import app.filter.diff.FilterItemDiffCallback
import app.util.ViewUtils
import app.wrapper.FilterPreviewBinding
import com.veltelix.pirates.face.delay.domain.model.FilterPreview

class FilterPreviewAdapter(
    private val onFilterPreviewClick: (FilterPreview, position: Int) -> Unit
) : ListAdapter<FilterPreview, FilterPreviewViewHolder>(
    FilterItemDiffCallback<FilterPreview>(5)
) {

    /**
     * Inflated with attachToRoot false, because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterPreviewViewHolder =
        FilterPreviewViewHolder(
            FilterPreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onFilterPreviewClick
        )

    /**
     * Rows are reused, so every bind sets all three texts, the thumbnail and the click handler
     * again, replacing values from the last item shown.
     */
    override fun onBindViewHolder(item: FilterPreviewViewHolder, position: Int) {
        val filterPreview = getItem(position)
        item.binding.run {
            caption.text = filterPreview.caption
            credit.text = filterPreview.credit
            heart.text = filterPreview.heart
            ImageLoader.load(thumbnail, filterPreview.thumbnailUrl, null)
            ViewUtils.onClick(root) {
                // The row's position when tapped, as a moved row is not bound again.
                item.onFilterPreviewClick(filterPreview, item.bindingAdapterPosition)
            }
        }
    }

}
