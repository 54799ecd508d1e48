// Stand-in for an SDK-internal listener registry (R8-renamed), which no registry serves: only the members the app's files call.
package registry

class ListenerRegistry {
    val listeners = ArrayList<Any?>()

    fun register(listener: Any?) {
        listeners.add(listener)
    }
}
