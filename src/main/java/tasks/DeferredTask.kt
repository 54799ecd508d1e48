/*
 * A postable step whose run simply delegates to action.
 */
package tasks

import android.app.Activity

/**
 * The end of the splash open-ad load (kind 27): runs [action], the splash step that shows the ad
 * if it loaded and then moves on.
 */
class DeferredTask(val kind: Int, val action: Runnable, val owner: Any?, val activity: Activity?) : Runnable {
    override fun run() {
        action.run()
    }
}
