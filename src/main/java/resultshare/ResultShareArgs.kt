/*
 * Reads the share screen's navigation arguments out of a Bundle, with their defaults.
 */
package resultshare

import android.os.Bundle
import androidx.navigation.NavArgs

/** The share screen's arguments, as the main graph declares them. */
data class ResultShareArgs(val previewId: Int = 0, val resultPath: String? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResultShareArgs {
            // The class loader is set before reading. A missing previewId reads as 0 and a missing
            // resultPath as null.
            bundle.classLoader = ResultShareArgs::class.java.classLoader
            return ResultShareArgs(bundle.getInt("previewId", 0), bundle.getString("resultPath"))
        }
    }
}
