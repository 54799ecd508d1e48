package databinding

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a binding's view below [root]; like generated bindings, an absent view throws, naming its
 * id.
 */
internal fun <T : View> requireChildView(root: View, id: Int): T =
    ViewBindings.findChildViewById<T>(root, id)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
