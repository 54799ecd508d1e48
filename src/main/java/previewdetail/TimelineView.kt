/*
 * Shows a seek position as minutes and seconds in a TextView.
 */
package previewdetail

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import java.util.Locale

/**
 * The playback position under a player (SeekCallback): each seek shows the position as m:ss.
 */
class TimelineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    @Suppress("UNUSED_PARAMETER")
    fun seek(position: Long, fromUser: Boolean, force: Boolean) {
        // Integer division drops the milliseconds: 125900 ms is 125 s, shown as 2:05. Minutes are
        // not capped at 59, so 3725000 ms shows as 62:05.
        val seconds = position / 1000
        text = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }
}
