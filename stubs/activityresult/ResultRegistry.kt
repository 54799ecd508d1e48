// Stand-ins for androidx.activity's ActivityResultRegistry bookkeeping (request codes, callbacks, pending and launched results), whose fields are private in the real library so Kotlin cannot reach them: only the members the app's files call.
package activityresult

import androidx.activity.result.ActivityResultCallback

class CallbackEntry(val callback: ActivityResultCallback<*>?)

abstract class ResultRegistry {
    val requestCodeToKey = HashMap<Int, String>()
    val keyToCallback = HashMap<String, CallbackEntry>()
    val parsedResults = HashMap<String, Any?>()
    val pendingResults = HashMap<String, Any?>()
    val launchedKeys = ArrayList<String>()
}
