// Stand-in for androidx navigation FragmentNavigator's internal state (pending operations and the
// per-entry view observer factory are not public): only the members ViewLifecycleObserver reads.
package app.fragment.lifecycle

import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry

class FragmentHostState(
    val groups: List<Pair<String, Boolean>>,
    val observerFactory: (NavBackStackEntry) -> LifecycleObserver,
)
