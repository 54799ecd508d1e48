/*
 * Displays the library as month groups, each row a date label above a nested RecyclerView. Binding
 * builds a fresh VideoAdapter for that list, gives it the adapter-wide recycled view pool and
 * submits the group's videos. Inflation checks that the date and videoList children exist before
 * wrapping them.
 */
package app.library.ui

import app.filter.diff.FilterItemDiffCallback
import app.wrapper.TaggedWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.veltelix.pirates.face.delay.domain.model.VideoGroup
import com.veltelix.pirates.face.delay.R

class VideoGroupAdapter(
    val onVideoClick: (Any) -> Unit,
) : ListAdapter<VideoGroup, VideoGroupViewHolder>(
        FilterItemDiffCallback(7),
    ) {
    // Shared by the nested video lists of all groups
    val recyclerViewPool = RecyclerView.RecycledViewPool()

    override fun onBindViewHolder(
        holder: VideoGroupViewHolder,
        position: Int,
    ) {
        val group = getItem(position)
        with(holder.binding) {
            (extra as TextView).text = group.date
            // A new inner adapter is created on every bind, replacing the one a recycled row held
            // before, and the click callback is passed through unchanged.
            val videoAdapter = VideoAdapter(holder.onVideoClick)
            with(aux as RecyclerView) {
                // Sharing one pool lets video item views that leave one group's list be reused by
                // another group's list.
                this.setRecycledViewPool(holder.recyclerViewPool)
                this.adapter = videoAdapter
            }

            videoAdapter.submitList(group.videos)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VideoGroupViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_library_group, parent, false)
        // As in VideoAdapter, missingId names the first absent child: date first, then videoList.
        var missingId = R.id.date
        val dateText = m2.ViewLookup.findChildViewById(R.id.date, view) as TextView?
        if (dateText != null) {
            missingId = R.id.videoList
            val videoList = m2.ViewLookup.findChildViewById(R.id.videoList, view) as RecyclerView?
            if (videoList != null) {
                val binding = TaggedWrapper(5, view as LinearLayout, dateText, videoList)
                return VideoGroupViewHolder(binding, onVideoClick, recyclerViewPool)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
