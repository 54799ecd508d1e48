/*
 * Shows share platforms as centred text rows, with ListAdapter diffing them by SharePlatform
 * equality. Each bind attaches a new click listener that captures that row's platform, so a
 * recycled row reports the platform it now shows, not the one it showed before.
 */
package resultshare

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veltelix.pirates.face.delay.domain.model.SharePlatform

/** One cell per share platform; a tap reports the platform to [onClick]. */
class SharePlatformAdapter(private val onClick: (Any) -> Unit) :
    ListAdapter<SharePlatform, SharePlatformAdapter.Holder>(Diff) {

    class Holder(val label: TextView) : RecyclerView.ViewHolder(label)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val label = TextView(parent.context)
        /**
         * Layout is set in code with no XML. Full width, WRAP_CONTENT height and 24 px of top and
         * bottom padding size each row around one line of text.
         */
        label.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        label.gravity = Gravity.CENTER
        label.setPadding(0, 24, 0, 24)
        return Holder(label)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val platform = getItem(position)
        holder.label.text = platform.label
        holder.label.setOnClickListener { onClick(platform) }
    }

    private object Diff : DiffUtil.ItemCallback<SharePlatform>() {
        /**
         * Items and contents both compare by equality, so a changed platform counts as a different
         * item and not as an update.
         */
        override fun areItemsTheSame(oldItem: SharePlatform, newItem: SharePlatform) = oldItem == newItem
        override fun areContentsTheSame(oldItem: SharePlatform, newItem: SharePlatform) = oldItem == newItem
    }
}
