// Stand-in for a Google datatransport internal (a backend that decorates events; returns them as given), which no registry serves: only the members the app's files call.
package transportbackend

import transport.TransportEvent

class DefaultBackend {
    fun decorate(event: TransportEvent?): TransportEvent? = event
}
