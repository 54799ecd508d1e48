// Stand-ins for CameraView 2.7.2 engine internals (CameraBaseEngine / Camera2Engine fields and methods that
// are protected or private in the served library, and CameraLogger's private log), which Kotlin can't reach:
// only the members the app's files call. The public types they hold (Flash, Facing, Audio, codecs, Size,
// AspectRatio, VideoResult.Stub, CameraState, CameraException) are CameraView's own.
package engine

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.location.Location
import android.util.Log
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraLogger
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.AudioCodec
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.VideoCodec
import com.otaliastudios.cameraview.engine.orchestrator.CameraState
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.Size
import controls.CameraOption

/** CameraLogger's level-taking log, private in CameraView. */
class CameraLog(private val tag: String) {
    fun log(level: Int, vararg data: Any?) {
        // Prints every call, with warnings and lower as INFO; CameraView drops calls below its set
        // level and logs warnings as warnings.
        Log.println(if (level >= CameraLogger.LEVEL_ERROR) Log.ERROR else Log.INFO, tag, data.joinToString(" "))
    }
}

class VideoRecorder {
    val lock = Any()
    var state = 0
}

abstract class VideoCamera {
    var videoRecorder: VideoRecorder? = null
    var location: Location? = null
    var facing: Facing? = null
    var audio: Audio? = null
    var audioBitRate = 0
    var videoCodec: VideoCodec? = null
    var audioCodec: AudioCodec? = null
    var videoBitRate = 0
    var pendingOption: CameraOption? = null

    abstract fun getSize(reference: Int): Size

    abstract fun onTakeVideoSnapshot(stub: VideoResult.Stub, outputRatio: AspectRatio)

    abstract fun applyOption(option: CameraOption): Boolean

    abstract fun restartPreview()

    companion object {
        @JvmField
        val LOG = CameraLog("CameraEngine")

        @JvmStatic
        fun dispatchError(camera: VideoCamera, error: Throwable, isUnrecoverable: Boolean) {}
    }
}

abstract class Camera2Session(val session: CameraCaptureSession, val previewBuilder: CaptureRequest.Builder) {
    class Orchestrator {
        var currentState: CameraState = CameraState.OFF
    }

    val orchestrator = Orchestrator()
    var flash: Flash? = null

    abstract fun applyFlash(builder: CaptureRequest.Builder, oldFlash: Flash): Boolean

    abstract fun applyRepeatingRequestBuilder(checkStarted: Boolean)

    companion object {
        // Always gives REASON_UNKNOWN; Camera2Engine maps the access error's reason, such as a
        // disconnect, to a matching CameraException reason.
        @JvmStatic
        fun createCameraException(e: CameraAccessException): CameraException =
            CameraException(e, CameraException.REASON_UNKNOWN)
    }
}
