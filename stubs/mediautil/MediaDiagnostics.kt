// Stand-ins for media3 util helpers merged by R8 into one name (Assertions.checkState + Log.e, Util.SDK_INT)
// and a one-method consumer: only the members the app's files call.
package mediautil

import android.os.Build
import android.util.Log

object Diagnostics {
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }

    @JvmStatic
    fun logError(tag: String, message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}

object Platform {
    @JvmField
    val sdkInt: Int = Build.VERSION.SDK_INT
}

fun interface ValueConsumer {
    fun accept(value: Any?)
}
