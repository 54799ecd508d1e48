/*
 * Rows are plain TextViews made in code, not inflated; ListAdapter diffs submitted lists with
 * FilterItemDiffCallback, and each bind resets text, weight and click so a recycled row keeps
 * nothing from its last item.
 */
package adapter

import android.graphics.Color
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.filter.diff.FilterItemDiffCallback
import com.veltelix.pirates.face.delay.domain.model.record.CountdownTime
import com.veltelix.pirates.face.delay.domain.model.record.CountdownTimeItem
import extensions.onClick

/**
 * The camera's countdown list (binding.timerList): one row per CountdownTime showing its label,
 * the chosen one in bold. A tap passes the row's CountdownTime to [onSelect].
 */
class CountdownAdapter(private val onSelect: (CountdownTime) -> Unit) :
    ListAdapter<CountdownTimeItem, CountdownAdapter.Holder>(FilterItemDiffCallback(1)) {

    class Holder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * 12 dp converted to pixels; at density 2.0 this is 24 px on every side.
         */
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        return Holder(TextView(parent.context).apply {
            setPadding(padding, padding, padding, padding)
            setTextColor(Color.WHITE)
        })
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.label.setText(item.time.label)
        holder.label.setTypeface(null, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
        // The click captures this bind's item, so a recycled row reports the CountdownTime it now
        // shows.
        holder.label.onClick { onSelect(item.time) }
    }
}
