// Stand-ins for Google datatransport internals (the default scheduler with its logger, backend registry and store guard), which no registry serves: only the members the app's files call. No backend is registered.
package transportscheduler

import java.util.logging.Logger

class BackendRegistry {
    fun get(backendName: String): Any? = null
}

class EventScheduler(val guard: Any?) {
    val backendRegistry = BackendRegistry()

    companion object {
        val LOGGER: Logger = Logger.getLogger("TransportRuntime")
    }
}
