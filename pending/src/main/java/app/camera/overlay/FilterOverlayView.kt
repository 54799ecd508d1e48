package app.camera.overlay

import I9.s_2
import I9.t_2
import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import app.image.ImageConverter
import com.otaliastudios.cameraview.CameraView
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
     * Created on first use; once cancelled on detach, later launches in this scope no longer run.
     */
    val viewScope: CoroutineScope by lazy {
        MainScope()
    }

    /**
     * Uncaught failures in launched coroutines are printed instead of crashing the app.
     */
    val dispatcher = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }

    var cameraListener: G9.b_2? = null

    var filterFinishListener: (() -> Unit)? = null

    var cameraView: CameraView? = null

    val imageConverter: ImageConverter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ImageConverter>()
    }
    open fun onFrame(frame: S9.b_2) {}
    abstract fun startFilter()

    fun launchInScope(coroutine: suspend CoroutineScope.() -> Unit) {
        viewScope.launch(dispatcher, block = coroutine)
    }

    final override fun onDetachedFromWindow() {
        // Cancelled before super so running scans and pending snapshots stop when the view leaves
        // the window.
        viewScope.cancel()
        super.onDetachedFromWindow()
    }

    val loading = false

    /**
     * Suspends until the listener added below resumes the continuation with the decoded snapshot.
     */
    suspend fun takeSnapshot(): Bitmap? = suspendCoroutine {
        val ref = Ref.ObjectRef<Bitmap?>()
        cameraView?.run {
            val listener = PictureBitmapListener(ref, it)
            // Holds only the most recent listener; every call adds a new one to the camera.
            cameraListener = listener
            t.add(listener)
            // Schedule the picture snapshot on the camera engine
            val stub = G9.l()
            val engine: t_2 = q
            val metering = engine.y
            engine.d.d("take picture snapshot", Q9.b_2.BIND, s_2(engine, stub, metering, 1))
        }
    }
}
