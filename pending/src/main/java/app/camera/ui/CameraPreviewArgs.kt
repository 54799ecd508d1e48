package app.camera.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class CameraPreviewArgs(val previewId: Int) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("previewId", this.previewId)
        return result
    }

    override fun toString(): String = "CameraPreviewFragmentArgs(previewId=$previewId)"

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraPreviewArgs {
            bundle.setClassLoader(CameraPreviewArgs::class.java.classLoader)
            // previewId has no default, so a missing key throws instead of silently reading
            // getInt's 0.
            if (bundle.containsKey("previewId")) {
                val previewId: Int = bundle.getInt("previewId")
                return CameraPreviewArgs(previewId)
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"previewId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
