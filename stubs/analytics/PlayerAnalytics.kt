// Stand-ins for media3 ExoPlayer analytics internals (DefaultAnalyticsCollector's protected sendEvent and
// private fields, its event lambdas), which Kotlin can't reach in the served library: only the members the
// app's files call. Events go nowhere.
package analytics

import androidx.media3.exoplayer.source.MediaSource

class AnalyticsEvent(val kind: Int)

class EventNotifier(val kind: Int)

class PlayerEventCollector {
    class QueueTracker {
        var readingPeriodId: Any? = null
    }

    class Listeners {
        fun release() {}
    }

    val queueTracker = QueueTracker()
    val listeners = Listeners()

    fun eventTimeFor(periodId: MediaSource.MediaPeriodId?): Any? = periodId

    fun currentEventTime(): Any? = null

    /**
     * Empty; media3's collector records the event time and notifies its listeners.
     */
    fun sendEvent(eventTime: Any?, eventFlag: Int, event: Any?) {}
}
