// Stand-in for a media3 internal (the player's listener relay), which Kotlin can't reach in the served library: only the members the app's files call.
package dispatch

class EventRelay(val listener: Any?)
