package databinding

import android.view.View
import m2.ViewLookup

/**
 * Finds a binding's view below [root], typed as the binding declares it; an absent view throws,
 * naming its id (ViewLookup.requireChildViewById).
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : View> requireChildView(root: View, id: Int): T = ViewLookup.requireChildViewById(id, root) as T
