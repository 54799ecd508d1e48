/*
 * Each row's views are found by id once, in onCreateViewHolder, and kept in an AdSession holder;
 * binding loads the thumbnail through ImageLoader, sets the name, toggles the indicator and sets
 * the click, and lists are diffed with FilterItemDiffCallback.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ads.bridge.AdSession
import app.dispatch.ImageLoader
import app.filter.diff.FilterItemDiffCallback
import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.domain.model.filter.Filter
import com.google.android.material.imageview.ShapeableImageView
import extensions.onClick

/**
 * The camera's filter carousel: one row per filter (item_filter), the current one marked. A tap
 * passes the row's position to [onItemClick].
 */
class FilterAdapter(private val onItemClick: (Int) -> Unit) :
    ListAdapter<Filter, FilterAdapter.Holder>(FilterItemDiffCallback(2)) {

    class Holder(val binding: AdSession) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter, parent, false)
        /**
         * The cast needs item_filter's root to be a ConstraintLayout, and requireViewById throws
         * if any of the three ids is missing from the layout.
         */
        return Holder(AdSession(view as ConstraintLayout, view.requireViewById<View>(R.id.selectedIndicator),
            view.requireViewById<ShapeableImageView>(R.id.thumbnail), view.requireViewById<TextView>(R.id.name)))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        ImageLoader.load(holder.binding.thumbnail, item.thumbnail, null)
        holder.binding.name.text = item.name
        holder.binding.selectedIndicator.isVisible = item.selected
        // Reads bindingAdapterPosition at click time, not the bound position, so the index stays
        // right after items move; it can be RecyclerView.NO_POSITION while the row is being
        // removed.
        holder.binding.root.onClick { onItemClick(holder.bindingAdapterPosition) }
    }
}
