/*
 * Holds one row's filter-preview binding and the click dispatcher, for the adapter to bind and
 * read.
 */
package app.resultpreview

import androidx.recyclerview.widget.RecyclerView
import app.filter.diff.EventDispatcher
import app.wrapper.FilterPreviewBinding

class PreviewViewHolder(
    val binding: FilterPreviewBinding,
    val onClick: EventDispatcher
) : RecyclerView.ViewHolder(binding.root) {

}
