/*
 * Carries the one required integer argument, previewId, for the camera preview screen and moves it
 * in and out of a Bundle or a SavedStateHandle. toBundle writes it under the key "previewId", and
 * fromBundle reads that same key back. Both readers throw IllegalArgumentException when the key is
 * absent.
 */
package app.camera.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CameraPreviewArgs(val previewId: Int) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("previewId", this.previewId)
        return result
    }

    /**
     * The text names CameraPreviewFragmentArgs, not this class; for example, previewId 5 prints
     * "CameraPreviewFragmentArgs(previewId=5)".
     */
    override fun toString(): String = "CameraPreviewFragmentArgs(previewId=$previewId)"

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraPreviewArgs {
            bundle.setClassLoader(CameraPreviewArgs::class.java.classLoader)
            // The key check matters because Bundle.getInt returns 0 for a missing key, so without
            // it an absent argument would quietly become previewId 0.
            if (bundle.containsKey("previewId")) {
                val previewId: Int = bundle.getInt("previewId")
                return CameraPreviewArgs(previewId)
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"previewId\" is missing and does not have an android:defaultValue")
            }
        }

        /**
         * The same missing-key rule as fromBundle, plus a separate error when the stored value is
         * null.
         */
        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): CameraPreviewArgs {
            if (!handle.contains("previewId")) {
                throw IllegalArgumentException("Required argument \"previewId\" is missing and does not have an android:defaultValue")
            }
            val previewId = handle.get<Int>("previewId")
                ?: throw IllegalArgumentException("Argument \"previewId\" of type integer does not support null values")
            return CameraPreviewArgs(previewId)
        }
    }
}
