// Stand-ins for media3 session/player internals (session updater and position ticker), which Kotlin can't reach in the served library: only the members the app's files call.
package media

class MediaSessionUpdater {
    fun update(notify: Boolean) {}
}

class MediaTicker {
    fun tick() {}
}
