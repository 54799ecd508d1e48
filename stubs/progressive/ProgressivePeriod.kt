// Stand-in for media3's ProgressiveMediaPeriod (package-private in the served library, so Kotlin can't reach
// it): only the members the app's files call. The seek map is the real media3 SeekMap.
package progressive

import androidx.media3.common.C
import androidx.media3.extractor.SeekMap

class ProgressivePeriod(val listener: Listener) {
    fun interface Listener {
        fun onSourceInfoRefreshed(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
    }

    var icyHeaders: Any? = null
    var seekMap: SeekMap? = null
    var durationUs = 0L
    var isLive = false
    var isLengthKnown = false
    var dataType = C.DATA_TYPE_MEDIA
    var prepared = false

    /**
     * Only sets prepared; media3 first requires a seek map and built tracks, then notifies its
     * callback.
     */
    fun maybeFinishPrepare() {
        prepared = true
    }
}
