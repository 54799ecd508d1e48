// Stand-in for media3 DefaultAudioSink's private static release state (lock, pending release count, release executor), which Kotlin cannot reach in the real library: only the members the app's files call.
package audio

import java.util.concurrent.ExecutorService

object AudioOutput {
    val releaseLock = Any()
    var pendingReleaseCount = 0
    var releaseExecutor: ExecutorService? = null
}
