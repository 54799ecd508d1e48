/*
 * Keeps one flag and one deferred step for the fullscreen ad flow, reached through the shared
 * companion instance. SplashRunnable parks itself in pending while isActive is false, and resume
 * replays it.
 */
package ads.fullscreen

import ads.consent.ConsentManager
import android.app.Activity

/**
 * Whether the screen that waits on a fullscreen ad is in front (the splash sets it on pause and
 * resume). A splash step that arrives while it is not waits here until [resume].
 */
class FullScreenAdManager(activity: Activity) {
    @JvmField
    var isActive = true

    @JvmField
    var pending: Runnable? = null

    fun resume(activity: Activity) {
        isActive = true
        // pending is cleared before the step runs, so a step that parks itself again during run is
        // kept rather than wiped.
        val step = pending
        pending = null
        step?.run()
    }

    /** Whether Settings offers the privacy options (GDPR) row. */
    fun isPrivacyOptionsRequired(activity: Activity): Boolean = ConsentManager.isPrivacyRequired(activity)

    companion object {
        @JvmField
        var instance: FullScreenAdManager? = null
    }
}
