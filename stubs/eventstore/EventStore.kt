// Stand-in for a Google datatransport internal (the event store's critical-section guard; runs nothing), which no registry serves: only the members the app's files call.
package eventstore

import storetasks.StoreTask

class EventStore {
    /**
     * Never runs the task; datatransport's store runs it in a transaction and returns its result.
     */
    fun runCriticalSection(task: StoreTask): Any? = null
}
