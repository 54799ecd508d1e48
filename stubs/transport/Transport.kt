// Stand-ins for Google datatransport internals (a transport context and an event), which no registry serves: only the members the app's files call.
package transport

class TransportContext(val backendName: String)

class TransportEvent
