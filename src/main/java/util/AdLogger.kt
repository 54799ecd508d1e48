/*
 * Debug logging for the ad loaders, built from parts joined with no separator.
 */
package util

import android.util.Log

/** Log helpers of the ad loaders. */
object AdLogger {
    /** Logs [prefix] + [key] + [message] under [tag]. */
    @JvmStatic
    fun log(prefix: String, key: String, message: String, tag: String) {
        Log.d(tag, prefix + key + message)
    }

    /**
     * Joins every part with no separator; a null part becomes the text null.
     */
    @JvmStatic
    fun format(vararg parts: Any?): String = parts.joinToString("")
}
