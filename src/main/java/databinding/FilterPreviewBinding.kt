/*
 * The layout's root is itself the RecyclerView, so bind passes the same view as both root and
 * recycler.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.veltelix.pirates.face.delay.R

/**
 * The preview grid of one category: a list filling the page.
 */
class FilterPreviewBinding(private val rootView: RecyclerView, val recycler: RecyclerView) : ViewBinding {
    override fun getRoot(): RecyclerView = rootView

    companion object {
        /**
         * Inflated with no parent, so the root's layout_ attributes are ignored and the view is
         * never attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FilterPreviewBinding =
            bind(inflater.inflate(R.layout.fragment_filter_preview_list, null, false))

        @JvmStatic
        fun bind(view: View): FilterPreviewBinding = FilterPreviewBinding(view as RecyclerView, view)
    }
}
