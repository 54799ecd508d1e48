/*
 * Holds one guideline page's binding for a RecyclerView adapter, with the binding's ImageView as
 * the item view.
 */
package guideline

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemGuidelineBinding

class GuidelineViewHolder(val binding: ItemGuidelineBinding) : RecyclerView.ViewHolder(binding.root)
