// Stand-ins for androidx navigation members that are private or internal in the real library
// (NavController's back-stack and lifecycle fields, NavHostFragment's graphId,
// NavBackStackEntryState): only the members SwitchProviderLambda's inlined NavHostFragment.navController uses.
package navigation

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider

class NavigationController(val context: Context) {
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Ignores every event; NavController's observer passes lifecycle changes to its back stack
     * entries.
     */
    val lifecycleObserver: LifecycleObserver = LifecycleEventObserver { _, _ -> }
    var viewModel: Any? = null
    val backQueue = ArrayDeque<Any>()
    val navigatorProvider = NavigatorProvider()
    var navigatorState: Bundle? = null
    var backStackToRestore: Array<Parcelable>? = null
    val backStackStates = LinkedHashMap<String, ArrayDeque<NavBackStackEntryState>>()
    val backStackIdsByDestination = LinkedHashMap<Int, String?>()
    var deepLinkHandled = false
    val navInflater: Lazy<NavInflater> = lazy { NavInflater(context, navigatorProvider) }
    var graph: NavGraph? = null

    fun setGraph(graph: NavGraph, startDestinationArgs: Bundle?) {
        // Only stores the graph; NavController.setGraph also restores saved state and navigates to
        // the start destination.
        this.graph = graph
    }
}

open class NavHostFragment : Fragment() {
    var graphId = 0
}

class NavBackStackEntryState
