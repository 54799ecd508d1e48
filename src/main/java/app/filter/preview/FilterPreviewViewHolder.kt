/*
 * Holds one preview row's view binding and the tap callback, which FilterPreviewAdapter uses when
 * it binds the row.
 */
package app.filter.preview

import androidx.recyclerview.widget.RecyclerView
import app.wrapper.FilterPreviewBinding
import com.veltelix.pirates.face.delay.domain.model.FilterPreview

class FilterPreviewViewHolder(
    val binding: FilterPreviewBinding,
    val onFilterPreviewClick: (FilterPreview, position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root)
