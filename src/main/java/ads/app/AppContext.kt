/*
 * The activity callbacks are registered in init, so creating the object starts tracking;
 * currentActivity holds the last started activity. onStart is the DefaultLifecycleObserver hook,
 * so it reacts to the app returning to the foreground only while this object observes a
 * process-wide lifecycle.
 */
package ads.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ads.fullscreen.FullScreenAdManager
import ads.fullscreen.OpenAdLoader

/**
 * The app's process observer for app-open ads, set once at start (MainApplication). When the app
 * comes back to the foreground it shows a loaded open ad over the activity in front, unless the
 * splash is waiting on its own ad.
 */
class AppContext(application: Application) : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    @JvmField
    var currentActivity: Activity? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        val activity = currentActivity ?: return
        // Only an existing manager whose isActive is false skips; with no FullScreenAdManager
        // instance the open ad still shows.
        if (FullScreenAdManager.instance?.isActive == false) return
        val controller = OpenAdLoader.provider.controller ?: return
        // The empty Runnable means nothing runs after the open ad ends.
        controller.show(activity, null, Runnable { })
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check: a later activity may already have started, so only the tracked one is
        // cleared and a destroyed activity is not held.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        @JvmField
        var instance: AppContext? = null
    }
}
