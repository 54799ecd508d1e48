/*
 * Shows Guideline items in a list. Each row inflates the same item layout, and each item's
 * thumbnail is loaded straight into the row's root view.
 */
package guideline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.domain.model.Guideline
import extensions.loadImage
import databinding.ItemGuidelineBinding

class GuidelineAdapter(diffCallback: DiffUtil.ItemCallback<Guideline>) :
  ListAdapter<Guideline, GuidelineViewHolder>(diffCallback) {
  /**
   * Every view type gets the same layout. The parent is passed so its layout params apply, but
   * attaching the row is left to the list.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    GuidelineViewHolder(
      ItemGuidelineBinding.bind(
        LayoutInflater.from(parent.context)
          .inflate(
            R.layout.view_item_information_guideline, parent, false
          )
      )
    )

  override fun onBindViewHolder(holder: GuidelineViewHolder, position: Int) {
    val item = getItem(position)

    holder.binding.root.loadImage(item.thumbnail)
  }
}
