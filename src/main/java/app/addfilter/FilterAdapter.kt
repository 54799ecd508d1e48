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

/**
 * FilterItemDiffCallback decides which rows submitList rebinds.
 */
class FilterAdapter(val onFilterSelected: EventDispatcher) :
    ListAdapter<Filter, FilterViewHolder>(FilterItemDiffCallback(12)) {

    fun bindItem(holder: FilterViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        (binding.thumbnail as ShapeableImageView).load(item.thumbnail, 2131099721)
        (binding.name as TextView).text = item.name
        (binding.selectedIndicator as View).isVisible = item.selected

        val root = binding.root as ConstraintLayout
        // Set on every bind so a recycled row dispatches the item it currently shows.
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
        val view = LayoutInflater.from(parent.context).inflate(2131558604, parent, false)
        // Id of the child view looked up last; reported if it is missing
        var missingId = 2131362940
        // Children are checked in order. The first missing one stops inflation, and missingId
        // names it.
        val selectedIndicator = ViewBindings.findChildViewById<View>(view, 2131362940)
        if (selectedIndicator != null) {
            missingId = 2131362991
            val thumbnail = ViewBindings.findChildViewById<ShapeableImageView>(view, 2131362991)
            if (thumbnail != null) {
                missingId = 2131363000
                val name = ViewBindings.findChildViewById<TextView>(view, 2131363000)
                if (name != null) {
                    val itemBinding = AdSession(view as ConstraintLayout, selectedIndicator, thumbnail, name)
                    return FilterViewHolder(itemBinding, onFilterSelected)
                }
            }
        }
        // Reached only when a required child is absent. The message carries its resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(
        holder: FilterViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Both branches rebind the whole row, so a payload never gives a partial update.
        if (payloads.isNotEmpty()) {
            payloads.first()
            bindItem(holder, position)
        } else {
            bindItem(holder, position)
        }
    }
}
