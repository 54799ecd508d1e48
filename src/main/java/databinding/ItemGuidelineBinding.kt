/*
 * Wraps a guideline page whose root is itself the ImageView, so binding needs no child lookup;
 * bind casts the view it is given and throws if that view is not an ImageView.
 */
package databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding

/**
 * A guideline page: one image filling the page.
 */
class ItemGuidelineBinding(private val rootView: ImageView) : ViewBinding {
    override fun getRoot(): ImageView = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ItemGuidelineBinding = ItemGuidelineBinding(view as ImageView)
    }
}
