package app.fragment.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry

/**
 * Adds the observer created for [source] to the [fragment]'s view lifecycle once that lifecycle is created.
 */
internal class ViewLifecycleObserver(
    val owner: FragmentHostState,
    val fragment: Fragment,
    val source: NavBackStackEntry,
) : (LifecycleOwner?) -> Unit {
    /**
     * A null owner means no view, so nothing is attached; the value is only checked for null.
     */
    override fun invoke(viewLifecycleOwner: LifecycleOwner?) {
        // The fragment counts as tracked when no entry in the owner's groups carries its tag
        val isTracked = owner.groups.none { it.first == fragment.tag }
        // Only attach the observer when a view lifecycle owner is present
        if (viewLifecycleOwner != null && isTracked) {
            val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
            // Skips a destroyed view lifecycle so no observer is built for a gone view.
            if (viewLifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                // Builds a fresh observer per call, one for each view lifecycle.
                viewLifecycle.addObserver(owner.observerFactory(source))
            }
        }
    }
}
