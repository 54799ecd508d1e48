// Stand-in for the myTarget SDK's logger, which no registry serves: only the members the app's files call.
package sdklog

import android.util.Log

object SdkLog {
    @JvmStatic
    fun warn(throwable: Throwable?, message: String) {
        Log.w("SdkLog", message, throwable)
    }
}
