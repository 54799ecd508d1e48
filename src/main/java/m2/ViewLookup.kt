package m2

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks up a direct or nested child of a freshly inflated layout, as the hand-written bindings
 * do before they build themselves. Other names for this lookup (ViewFinder, findChildView) are
 * imports of this one.
 */
object ViewLookup {
    /**
     * Returns null when the view holds no child with this id; the root itself is not matched.
     */
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)

    /**
     * As findChildViewById, but an absent view throws, naming the missing id.
     */
    @JvmStatic
    fun requireChildViewById(id: Int, view: View): View =
        findChildViewById(id, view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
