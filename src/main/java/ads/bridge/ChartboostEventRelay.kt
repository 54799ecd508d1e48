/*
 * Turns each incoming message or error string into an AdEvent marked success or failure, tagged
 * with ad type, location and listener, and hands it to wrapSession; other ServiceApi calls go to
 * eventTracker.
 */
package ads.bridge

import com.google.ads.mediation.chartboost.j_2

class ChartboostEventRelay(
    val adType: String,
    val location: String,
    val listener: j_2?,
    val eventTracker: ServiceApi
) : MessageSink, ServiceApi by eventTracker {
    override fun onMessage(msg: String) {
        val ev = AdEvent(
            AdResultType.SUCCESS, msg,
            adType, location, listener
        )
        wrapSession(ev)
    }

    override fun onError(msg: String) {
        val ev = AdEvent(
            AdResultType.FAILURE, msg,
            adType, location, listener
        )
        wrapSession(ev)
    }
}
