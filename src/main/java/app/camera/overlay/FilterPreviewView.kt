/*
 * Camera overlay with two modes fixed by the constructor used. The one-argument constructor
 * inflates the scan-rectangle layout and runs ScanAnimationCoroutine, which works from snapshots.
 * The orientation constructor inflates the flap layout, whose TimeWarpView gets center-cropped
 * live frames through onFrame and replays a scan when runFilterSequence is called. The binding
 * type always matches the mode, and each later cast relies on that pairing. The end of either
 * sequence is reported through filterFinishListener.
 */
package app.camera.overlay

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.Image
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.FilterPreviewBinding
import app.binding.FlapBinding
import com.otaliastudios.cameraview.frame.Frame
import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.presentation.custom.GridRectangle
import com.veltelix.pirates.face.delay.presentation.custom.filter.TimeWarpView

class FilterPreviewView : FilterOverlayView {

    val binding: ViewBinding
    val mode: Int

    /**
     * Default mode: the inflated layout must contain image_scan and grid_rectangle, or
     * construction fails.
     */
    constructor(context: Context) : super(context) {
        mode = MODE_DEFAULT

        val view: View = LayoutInflater.from(context).inflate(
            R.layout.filter_preview_view,
            this, false
        )
        // Inflated with attachToRoot false and then added here, so this view is its parent.
        addView(view);
        val imageScan = ViewBindings.findChildViewById<ImageView>(view, R.id.image_scan)
        // A missing child throws at once and names the resource ID, rather than failing later at a
        // cast.
        if (imageScan == null) {
            val resId = R.id.image_scan
            val resName = view.getResources().getResourceName(resId)
            throw NullPointerException("Missing required view with ID: $resName")
        }

        val gridRectangle = ViewBindings.findChildViewById<GridRectangle>(view, R.id.grid_rectangle)
        if (gridRectangle == null) {
            val resId = R.id.grid_rectangle
            val resName = view.getResources().getResourceName(resId)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        // Only the default mode launches ScanAnimationCoroutine, which casts this binding to
        // FilterPreviewBinding and reads imageScan and gridRectangle.
        binding = FilterPreviewBinding(
            (view as ConstraintLayout),
            imageScan, gridRectangle
        )
    }

    /**
     * Flap mode: the given orientation is handed to the TimeWarpView only after its binding
     * exists.
     */
    constructor(context: Context, orientation: Orientation) : super(context) {
        mode = MODE_FLAP
        val scanOrientation = orientation

        val root: View = LayoutInflater.from(context).inflate(
            R.layout.layout_flap,
            this,
            false
        )
        addView(root);
        val timeWarpView = ViewBindings.findChildViewById<TimeWarpView>(root, R.id.flap_scan_animation)
        if (timeWarpView == null) {
            val resId = R.id.flap_scan_animation
            val resName = root.getResources().getResourceName(resId)
            throw NullPointerException("Missing required view with ID: $resName")
        }
        // runFilterSequence and onFrame cast this binding back and take its TimeWarpView.
        binding = FlapBinding(
            root as ConstraintLayout,
            timeWarpView
        )

        timeWarpView.setOrientation(scanOrientation)
    }

    /**
     * Default mode starts a coroutine in the view scope, while flap mode only sets up and posts
     * the TimeWarpView's own runnable.
     */
    override fun runFilterSequence() {
        when (mode) {
            MODE_DEFAULT -> {
                launchInScope { ScanAnimationCoroutine(this@FilterPreviewView).run() }
            }
            MODE_FLAP -> {
                val flapBinding = binding as FlapBinding
                val timeWarpView = flapBinding.timeWarpView
                // The TimeWarpView's scan-complete callback is forwarded to filterFinishListener.
                timeWarpView
                    .setOnScanCompleteCallback { filterFinishListener?.invoke() }


                flapBinding.timeWarpView.let {
                    // If no frame has yet given the view a source bitmap, nothing is started.
                    if(it.sourceBitmap != null){
                        // Clears the previous run's progress and flags so the scan starts again
                        // from zero.
                        it.isScanning = true;
                        it.isCompleted = false;
                        it.callbackInvoked = false;
                        it.scanProgress = 0f;

                        // Xóa layer cũ
                        it.scanCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                        // Xếp hàng animation
                        it.scanHandler.post(it.scanRunnable);
                        // Requests a redraw so the cleared layer is shown before the first scan
                        // step.
                        it.invalidate();
                    }
                }
            }
        }
    }

    override fun onFrame(image: Frame) {
        // Frames are used only in flap mode; the default mode works from snapshots. A frame that
        // comes before the view is laid out has no crop ratio yet (a zero-height crop would throw).
        if (mode == MODE_FLAP && width > 0 && height > 0) {

            // The frame data is read as an android.media.Image; convert turns it into a Bitmap
            // using the frame's rotation to the user.
            val mediaImage: Image = image.getData()

            val bitmapRaw = imageConverter.convert(mediaImage, image.rotationToUser)

            // Cắt center-crop theo tỉ lệ khung hình của view (rộng:cao)
            val w = bitmapRaw.width
            val h = bitmapRaw.height

            val bitmapWidth: Int
            val bitmapHeight: Int

            // Example: a 1280x720 frame has a ratio of 1.78 and a 1080x1920 view a ratio of
            // 0.5625, so height stays 720 and width becomes 405.
            val imageRatio = w.toFloat() / h.toFloat()
            val targetRatio = width.toFloat() / height

            if (imageRatio > targetRatio) {
                // ảnh quá rộng → cắt ngang
                bitmapHeight = h
                bitmapWidth = (h * targetRatio).toInt()
            } else {
                // ảnh quá cao → cắt dọc
                bitmapWidth = w
                bitmapHeight = (w / targetRatio).toInt()
            }

            // Centers the crop: for the 405x720 example x = (1280-405)/2 = 437 and y = 0.
            val x = (w - bitmapWidth) / 2
            val y = (h - bitmapHeight) / 2

            // Crop chuẩn
            val bitmap = Bitmap.createBitmap(bitmapRaw, x, y, bitmapWidth, bitmapHeight)

            // Each accepted frame replaces the TimeWarpView's bitmap with the latest crop.
            val timeWarpView = (binding as FlapBinding).timeWarpView
            timeWarpView.setBitmap(bitmap)
        }
    }

    companion object {
        /**
         * MODE_DEFAULT uses snapshots and the scan rectangle, and MODE_FLAP uses live frames.
         */
        const val MODE_DEFAULT = 0
        const val MODE_FLAP = 1
    }
}
