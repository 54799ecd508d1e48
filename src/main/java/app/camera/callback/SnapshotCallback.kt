/*
 * Bridges CameraView's bitmap callback to a suspended coroutine.
 */
package app.camera.callback

import android.graphics.Bitmap
import com.otaliastudios.cameraview.BitmapCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Hands the decoded picture (null when decoding failed) to the waiting snapshot.
 */
class SnapshotCallback(
    private val resultRef: Ref.ObjectRef<Bitmap?>,
    private val continuation: Continuation<Bitmap?>
) : BitmapCallback {
    override fun onBitmapReady(bitmap: Bitmap?) {
        // The bitmap is stored in resultRef before resume, so code after the suspension can read
        // it from either place.
        resultRef.element = bitmap
        continuation.resume(bitmap)
    }
}
