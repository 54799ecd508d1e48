// Stand-ins for media3 audio renderer internals (MediaCodecAudioRenderer's private event dispatcher and the
// task it posts), which Kotlin can't reach in the served library: only the members the app's files call.
package audio

import android.os.Handler

class AudioRendererImpl {
    class EventRelay {
        var handler: Handler? = null
    }

    val eventRelay = EventRelay()
}

class AudioSinkEvent

/** Relays [event] to [relay]; the stand-in has no listener to relay to. */
class RelayTask(val relay: Any?, val event: Any?, val kind: Int) : Runnable {
    override fun run() {}
}
