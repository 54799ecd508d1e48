// Stand-ins for an SDK-internal event source and sink (R8-renamed), which no registry serves: only the members the app's files call.
package events

class EventSource {
    class State {
        var items: Any? = null
    }

    val state = State()
}

class EventSink {
    companion object {
        @JvmStatic
        fun deliver(sink: EventSink?, items: Any?) {}
    }
}
