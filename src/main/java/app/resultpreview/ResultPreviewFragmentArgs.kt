/*
 * Reads and holds the result preview screen's navigation arguments. previewId and resultPath are
 * required, and length is optional with a default of 0.
 */
package app.resultpreview

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResultPreviewFragmentArgs(
    val previewId: Int,
    val resultPath: String,
    val length: Int = 0
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResultPreviewFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = ResultPreviewFragmentArgs::class.java.classLoader
            // Presence is checked with containsKey because getInt would quietly return 0 for an
            // absent key.
            if (!bundle.containsKey("previewId")) {
                throw IllegalArgumentException("Required argument \"previewId\" is missing and does not have an android:defaultValue")
            } else {
                val previewId = bundle.getInt("previewId")
                if (!bundle.containsKey("resultPath")) {
                    throw IllegalArgumentException("Required argument \"resultPath\" is missing and does not have an android:defaultValue")
                } else {
                    val resultPath = bundle.getString("resultPath")
                    // A key that is present but holds null is rejected separately from a missing
                    // key.
                    if (resultPath == null) {
                        throw IllegalArgumentException("Argument \"resultPath\" is marked as non-null but was passed a null value.")
                    } else {
                        val length: Int
                        length = if (bundle.containsKey("length")) {
                            bundle.getInt("length")
                        } else {
                            0
                        }

                        // For example, a bundle with previewId 3 and resultPath "out.jpg" but no
                        // length gives (3, "out.jpg", 0).
                        return ResultPreviewFragmentArgs(previewId, resultPath, length)
                    }
                }
            }
        }
    }
}
