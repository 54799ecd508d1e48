/*
 * Shows filters as rows in a RecyclerView list that FilterItemDiffCallback diffs.
 * onCreateViewHolder inflates item_filter, finds its three child views and wraps them in an
 * AdSession, which it passes to the holder together with onFilterSelected. bindItem then fills the
 * thumbnail, name and selected indicator from the current Filter and sends a row tap to that
 * dispatcher. Both onBindViewHolder overloads go through bindItem.
 */
package app.addfilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ads.bridge.AdSession
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import app.filter.diff.EventDispatcher
import app.filter.diff.FilterItemDiffCallback
import extensions.onClick
import com.veltelix.pirates.face.delay.domain.model.filter.Filter
import com.google.android.material.imageview.ShapeableImageView
import com.veltelix.pirates.face.delay.R

class FilterAdapter(val onFilterSelected: EventDispatcher) :
    ListAdapter<Filter, FilterViewHolder>(FilterItemDiffCallback(12)) {

    /**
     * Reads the item at bind time; the indicator is visible only when item.selected is true and
     * hidden otherwise.
     */
    fun bindItem(holder: FilterViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        binding.thumbnail.load(item.thumbnail, R.color.filter_thumbnail_placeholder)
        binding.name.text = item.name
        binding.selectedIndicator.isVisible = item.selected

        val root = binding.root
        // The click handler is replaced on every bind, so a recycled row reports the Filter it was
        // last bound to.
        root.onClick {
            holder.filterSelectListener(item)
        }
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter, parent, false)
        // Id of the child view looked up last; reported if it is missing
        var missingId = R.id.selectedIndicator
        // Views are looked up in the order selectedIndicator, thumbnail, name. missingId moves
        // forward before each lookup, so the thrown message names the first view that is missing.
        val selectedIndicator = ViewBindings.findChildViewById<View>(view, R.id.selectedIndicator)
        if (selectedIndicator != null) {
            missingId = R.id.thumbnail
            val thumbnail = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.thumbnail)
            if (thumbnail != null) {
                missingId = R.id.name
                val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
                if (name != null) {
                    val itemBinding = AdSession(view as ConstraintLayout, selectedIndicator, thumbnail, name)
                    return FilterViewHolder(itemBinding, onFilterSelected)
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(
        holder: FilterViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            payloads.first()
            bindItem(holder, position)
        } else {
            bindItem(holder, position)
        }
    }
}
