package app.camera.overlay

import E1.F_2
import H9.j_2
import U9.p_2
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import app.camera.callback.SnapshotCallback
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

class PictureBitmapListener(
    val resultRef: Ref.ObjectRef<Bitmap?>,
    val continuation: Continuation<Bitmap?>
) : G9.b_2() {
    override fun b(result: F_2) {
        val callback = SnapshotCallback(resultRef, continuation)
        val format = result.f as j_2?
        when (format) {
            // Only JPEG and DNG data is decoded into a bitmap; any other format throws instead of
            // delivering a result.
            j_2.JPEG, j_2.DNG -> {
                val options = BitmapFactory.Options()
                val handler = Handler()
                val task = G9.f_2(result.d as ByteArray, options, result.c, handler, callback)
                // Decoding runs on a named background thread, and the handler is bound to the
                // calling thread's looper.
                p_2.b("FallbackCameraThread").c(task)
            }
            else -> throw UnsupportedOperationException("PictureResult.toBitmap() does not support this picture format: $format")
        }
    }

}
