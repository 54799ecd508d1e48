// Stand-in for androidx navigation's private NavHostFragment saved-state providers (kind 0 the
// controller's state, kind 1 the graph id): saves only the graph id.
package navigators

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import navigation.NavHostFragment

class SavedStateCallback(val target: Any, val kind: Int) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        val state = Bundle()
        // Kind 0 gives an empty bundle; NavHostFragment saves the controller's state there.
        if (kind == 1) {
            state.putInt("android-support-nav:fragment:graphId", (target as NavHostFragment).graphId)
        }
        return state
    }
}
