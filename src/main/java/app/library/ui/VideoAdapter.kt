/*
 * Displays one group's videos. Each item is inflated from item_library_video, and its date and
 * thumbnail children are looked up and must exist. Binding loads the thumbnail from the video
 * path, formats the date with the holder's formatter and attaches a click action built from the
 * holder and the video.
 */
package app.library.ui

import app.click.ClickAction
import app.dispatch.ImageLoader
import app.filter.diff.FilterItemDiffCallback
import app.util.ViewUtils
import app.wrapper.TaggedWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import com.veltelix.pirates.face.delay.domain.model.MyVideo
import com.google.android.material.imageview.ShapeableImageView
import com.veltelix.pirates.face.delay.R

internal class VideoAdapter(
    val onVideoClick: (Any) -> Unit,
) : ListAdapter<MyVideo, VideoViewHolder>(
        FilterItemDiffCallback(6),
    ) {
    override fun onBindViewHolder(
        holder: VideoViewHolder,
        position: Int,
    ) {
        val video = getItem(position)
        with(holder.binding) {
            ImageLoader.loadImage(aux as ShapeableImageView, video.path)
            (extra as TextView).text = holder.dateFormat.format(video.date)
            ViewUtils.setClickAction(target as ConstraintLayout, ClickAction(2, holder, video))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VideoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_library_video, parent, false)
        // missingId tracks the first lookup not yet found, so the exception names the date view if
        // it is absent, otherwise the thumbnail.
        var missingId = R.id.date
        val dateText = m2.ViewLookup.findChildViewById(R.id.date, view) as TextView?
        if (dateText != null) {
            missingId = R.id.thumbnail
            val thumbnail = m2.ViewLookup.findChildViewById(R.id.thumbnail, view) as ShapeableImageView?
            if (thumbnail != null) {
                // The root, date text and thumbnail go in as target, extra and aux, matching the
                // casts in onBindViewHolder.
                val binding = TaggedWrapper(4, view as ConstraintLayout, dateText, thumbnail)
                return VideoViewHolder(binding, onVideoClick)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
