// Stand-in for androidx.activity's ComponentActivity result registry, whose bookkeeping is private in the real library: only the members the app's files call. Results are dropped.
package activity

import activityresult.ResultRegistry
import android.content.Intent

class RegistryImpl : ResultRegistry() {
    /**
     * This stub always returns false and delivers nothing, unlike androidx's
     * ActivityResultRegistry, which returns true and passes the result to the callback registered
     * for that request code.
     */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}
