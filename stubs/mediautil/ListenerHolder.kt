// Stand-in for media3's private ListenerSet.ListenerHolder (a listener with its pending event flags), which Kotlin cannot reach in the real library: only the members the app's files call.
package mediautil

import androidx.media3.common.FlagSet

class ListenerHolder(val listener: Any) {
    var released = false
    var needsIteration = false
    val flags = FlagSet.Builder()
}
