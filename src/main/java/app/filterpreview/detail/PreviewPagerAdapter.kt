/*
 * Supplies ViewPager2 with one page fragment per FilterPreview in the differ's current list. Items
 * with id 0 become empty pages, and every other item becomes an item preview fragment. The page's
 * Bundle carries the preview id and the category. Lists are submitted to the differ, which diffs
 * them in the background and reports the changes to this adapter.
 */
package app.filterpreview.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.filter.diff.FilterItemDiffCallback
import app.preview.detail.EmptyPreviewFragment
import app.preview.detail.ItemPreviewDetailFragmentArgs
import com.veltelix.pirates.face.delay.domain.model.Category
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import com.veltelix.pirates.face.delay.presentation.page.filter_preview_detail.FilterPreviewDetailFragment
import com.veltelix.pirates.face.delay.presentation.page.filter_preview_detail.item.ItemPreviewDetailFragment
import java.io.Serializable

class PreviewPagerAdapter(
    fragment: FilterPreviewDetailFragment,
    val category: Category
) : FragmentStateAdapter(fragment) {
    /**
     * AdapterListUpdateCallback sends each diff result straight to this adapter as insert, remove,
     * move and change notifications.
     */
    val differ = AsyncListDiffer<FilterPreview>(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(FilterItemDiffCallback<FilterPreview>(3)).build()
    )

    override fun createFragment(position: Int): Fragment {
        // An item with id 0 gets an EmptyPreviewFragment instead of a preview.
        val previewId = differ.currentList[position].id
        return if (previewId == 0) {
            EmptyPreviewFragment()
        } else {
            ItemPreviewDetailFragmentArgs(previewId, category)
            val bundle = Bundle()
            bundle.putInt("previewId", previewId)
            // The category is stored under "category" as Parcelable if Category implements it,
            // otherwise as Serializable; if it is neither, the key is left out.
            if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
                bundle.putParcelable("category", category as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
                bundle.putSerializable("category", category)
            }
            ItemPreviewDetailFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getItemCount(): Int {
        // The count comes from the same list that createFragment indexes, so every position it is
        // asked for exists.
        return differ.currentList.size
    }
}
