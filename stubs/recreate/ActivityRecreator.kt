// Stand-ins for androidx.core's ActivityRecreator (package-private in the served library, so Kotlin can't
// reach it) and its lifecycle callbacks: only the members the app's files call. The reflection handles are
// left unset, so callers take their plain recreate() path.
package recreate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

object ActivityRecreateSupport {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val activityThreadClass: Class<*>? = null

    @JvmField
    val requestRelaunchMethod: Method? = null

    @JvmField
    val performStopWithReasonMethod: Method? = null

    @JvmField
    val performStopMethod: Method? = null

    lateinit var tokenField: Field

    lateinit var mainThreadField: Field
}

/**
 * These callbacks ignore every event; androidx's version records when the tracked activity starts
 * and is destroyed, and may queue its stop.
 */
class RecreateLifecycleCallbacks(val activity: Activity) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
