/*
 * Base class for overlay views shown over a camera preview: it owns a main-thread coroutine scope
 * that ends when the view leaves the window, an ImageConverter taken from Koin on first use, and a
 * suspend helper that turns CameraView's picture callback into a returned Bitmap. Subclasses start
 * their effect in runFilterSequence, may take live frames through onFrame, and report the end
 * through filterFinishListener.
 */
package app.camera.overlay

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import app.image.ImageConverter
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.frame.Frame
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * Render view
 */
abstract class FilterOverlayView(context: Context) : FrameLayout(context, null, 0), KoinComponent {
    /**
     * Created on first use; once onDetachedFromWindow cancels it, coroutines launched into it
     * later are cancelled at once.
     */
    val viewScope: CoroutineScope by lazy {
        MainScope()
    }

    /**
     * Uncaught exceptions from coroutines started by launchInScope end here and are only printed.
     */
    val dispatcher = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }

    /**
     * Set by takeSnapshot to the listener it adds, so the same listener can be removed after the
     * picture returns.
     */
    var cameraListener: CameraListener? = null

    var filterFinishListener: (() -> Unit)? = null

    var cameraView: CameraView? = null

    val imageConverter: ImageConverter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ImageConverter>()
    }
    open fun onFrame(frame: Frame) {}
    abstract fun runFilterSequence()

    fun launchInScope(coroutine: suspend CoroutineScope.() -> Unit) {
        viewScope.launch(dispatcher, block = coroutine)
    }

    /**
     * The scope is cancelled before the framework detach runs, which stops any running sequence
     * with the view.
     */
    final override fun onDetachedFromWindow() {
        viewScope.cancel()
        super.onDetachedFromWindow()
    }

    val loading = false

    /**
     * Suspends until the listener added below resumes the continuation with the decoded snapshot;
     * the listener leaves the camera once its picture is delivered.
     */
    suspend fun takeSnapshot(): Bitmap? = suspendCoroutine {
        // Shared with the listener and its snapshot callback, which receive the picture.
        val ref = Ref.ObjectRef<Bitmap?>()
        cameraView?.run {
            val listener = PictureBitmapListener(ref, it)
            cameraListener = listener
            addCameraListener(listener)
            // Schedule the picture snapshot on the camera engine
            takePictureSnapshot()
        }
    }.also {
        cameraListener?.let { listener -> cameraView?.removeCameraListener(listener) }
    }
}
