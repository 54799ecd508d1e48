// Stand-ins for an ad SDK's video playback watchdog (R8-renamed), which no registry serves: only the members the app's files call.
package playback

class PlaybackState {
    var timedOut = false
}

class PlaybackWatcher(val owner: Owner) {
    class Owner(val target: Any?)

    var elapsedMs = 0L
}
