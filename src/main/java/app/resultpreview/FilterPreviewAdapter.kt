/*
 * Renders a list of FilterPreview items as rows. Each row's views are inflated and gathered into a
 * FilterPreviewBinding, which is wrapped in a PreviewViewHolder together with the shared
 * EventDispatcher. Each row is then filled with caption, credit and heart text and a thumbnail
 * image. List diffing is left to FilterItemDiffCallback, and each bound row gets a click handler
 * built from its holder and item.
 */
package app.resultpreview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import m2.ViewLookup as ViewFinder
import app.click.ClickHandler
import app.dispatch.ImageLoader
import app.filter.diff.EventDispatcher
import app.filter.diff.FilterItemDiffCallback
import app.util.ViewUtils
import app.wrapper.FilterPreviewBinding
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import com.google.android.material.imageview.ShapeableImageView
import com.veltelix.pirates.face.delay.R

class FilterPreviewAdapter(
    val onClick: EventDispatcher,
) : ListAdapter<FilterPreview, PreviewViewHolder>(FilterItemDiffCallback(5)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_filter_preview, parent, false)
        // ID reported when a required child view is missing
        var missingId = R.id.caption
        // missingId is advanced just before each lookup, so on failure it names the first absent
        // view. For example, if caption and credit are found but heart is absent, the exception
        // carries heart's resource name.
        val captionView = ViewFinder.findChildViewById(R.id.caption, view) as TextView?
        if (captionView != null) {
            missingId = R.id.credit
            val creditView = ViewFinder.findChildViewById(R.id.credit, view) as TextView?
            if (creditView != null) {
                missingId = R.id.heart
                val heartView = ViewFinder.findChildViewById(R.id.heart, view) as TextView?
                if (heartView != null) {
                    missingId = R.id.thumbnail
                    val thumbnailView = ViewFinder.findChildViewById(R.id.thumbnail, view) as ShapeableImageView?
                    if (thumbnailView != null) {
                        // The inflated root is cast to ConstraintLayout, so a layout with a
                        // different root type fails here with ClassCastException.
                        val binding = FilterPreviewBinding(
                            view as ConstraintLayout,
                            captionView,
                            creditView,
                            heartView,
                            thumbnailView
                        )
                        return PreviewViewHolder(binding, onClick)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: PreviewViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.caption.text = item.caption
        holder.binding.credit.text = item.credit
        holder.binding.heart.text = item.heart
        ImageLoader.load(holder.binding.thumbnail, item.thumbnailUrl, null)

        // The click handler is rebuilt on every bind, so it captures the item now at this position
        // rather than one from an earlier use of a recycled holder.
        ViewUtils.setOnClick(holder.binding.root, ClickHandler(4, holder, item))
    }
}
