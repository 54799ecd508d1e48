/*
 * CameraView listener that serves one takeSnapshot call. When the picture arrives, it gives the
 * result holder and the waiting continuation to a SnapshotCallback and asks the PictureResult to
 * decode itself into a Bitmap through that callback.
 */
package app.camera.overlay

import android.graphics.Bitmap
import app.camera.callback.SnapshotCallback
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.PictureFormat
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class PictureBitmapListener(
    val resultRef: Ref.ObjectRef<Bitmap?>,
    val continuation: Continuation<Bitmap?>
) : CameraListener() {
    /**
     * Only JPEG and DNG pictures can be decoded to a bitmap here; any other format throws.
     */
    override fun onPictureTaken(result: PictureResult) {
        val callback = SnapshotCallback(resultRef, continuation)
        val format = result.format
        when (format) {
            PictureFormat.JPEG, PictureFormat.DNG -> {
                // Decoding runs on a named background thread ("FallbackCameraThread"), and the
                // bitmap comes back on the calling thread's looper.
                result.toBitmap(callback)
            }
            else -> throw UnsupportedOperationException("PictureResult.toBitmap() does not support this picture format: $format")
        }
    }

}
