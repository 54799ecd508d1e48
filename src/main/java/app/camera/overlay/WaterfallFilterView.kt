package app.camera.overlay

import android.content.Context
import android.graphics.Bitmap
import android.media.Image
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch.WaterfallBinding
import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.presentation.custom.filter.WaterfallView
import com.otaliastudios.cameraview.frame.Frame
import kotlinx.coroutines.delay

class WaterfallFilterView(
    context: Context,
    val orientation: Orientation = Orientation.VERTICAL
) : FilterOverlayView(context) {

    val binding: WaterfallBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_filter_waterfall, this, false)
        addView(view)
        val waterfallView = view.findViewById<WaterfallView>(R.id.v_waterfall)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.v_waterfall)
            )
        binding = WaterfallBinding(view as ConstraintLayout, false, waterfallView, 27)

        with(waterfallView) {
            orientation = this@WaterfallFilterView.orientation
            segmentSize = 10
        }
    }

    /**
     * Center-crops the frame to the preview's aspect ratio, then samples a 10 px strip through its
     * middle.
     */
    override fun onFrame(frame: Frame) {
        // A frame that comes before the view is laid out has no crop ratio yet (a zero-size crop
        // would throw).
        if (width == 0 || height == 0) return
        val cameraImage = frame.getData<Image>()

        val bitmap = imageConverter.convert(cameraImage, frame.rotationToUser)

        val fullWidth = bitmap.width
        val fullHeight = bitmap.height
        val fullRatio = fullWidth / fullHeight.toFloat()
        val previewRatio = width.toFloat() / height.toFloat()

        val cropWidth: Int
        val cropHeight: Int
        // For a 1080x1920 frame and a 1080x2160 preview, 0.5625 > 0.5, so the crop is 960x1920
        // with 60 px cut from each side.
        if (fullRatio > previewRatio) {
            //crop left | right
            cropWidth = (fullHeight * previewRatio).toInt()
            cropHeight = fullHeight
        } else {
            //crop top | bottom
            cropWidth = fullWidth
            cropHeight = (cropWidth / previewRatio).toInt()
        }

        val cropLeft = (fullWidth - cropWidth) / 2
        val cropTop = (fullHeight - cropHeight) / 2
        val croppedBitmap = Bitmap.createBitmap(
            bitmap,
            cropLeft,
            cropTop,
            cropWidth,
            cropHeight
        )

        val image = when (orientation) {
            // The strip is 10 px thick to match segmentSize, so each strip fills one segment.
            Orientation.VERTICAL -> Bitmap.createBitmap(
                croppedBitmap,
                0,
                croppedBitmap.height / 2,
                croppedBitmap.width,
                10
            )
            Orientation.HORIZONTAL -> Bitmap.createBitmap(
                croppedBitmap,
                croppedBitmap.width / 2,
                0,
                10,
                croppedBitmap.height
            )
        }

        // Push the new strip to the front, filling the whole view on the first frame,
        // and keep no more strips than fit into the view's height (its width for HORIZONTAL)
        val waterfallView = binding.waterfallView as WaterfallView
        // Locks the list so this frame's edit is not interleaved with other code that locks the
        // same list.
        synchronized(waterfallView.bitmaps) {
            // For a VERTICAL view 2000 px high this keeps at most 200 strips; a HORIZONTAL one
            // counts its width. If the view has no size yet, this is 0 and nothing is kept.
            val maxCount = when (waterfallView.orientation) {
                Orientation.VERTICAL -> waterfallView.height
                Orientation.HORIZONTAL -> waterfallView.width
            } / waterfallView.segmentSize
            if (waterfallView.bitmaps.isEmpty()) {
                waterfallView.bitmaps.addAll(List(maxCount) { image })
            } else {
                waterfallView.bitmaps.add(0, image)
            }
            when (waterfallView.orientation) {
                Orientation.VERTICAL -> if (waterfallView.bitmaps.size > maxCount) {
                    // At most one strip is added per frame, so dropping the oldest one keeps the
                    // size at maxCount.
                    waterfallView.bitmaps.removeAt(waterfallView.bitmaps.size - 1)
                }
                Orientation.HORIZONTAL -> if (waterfallView.bitmaps.size > maxCount) {
                    waterfallView.bitmaps.removeAt(waterfallView.bitmaps.size - 1)
                }
            }
        }
        // postInvalidate can be called from any thread, so the redraw is requested even when this
        // runs off the main thread.
        waterfallView.postInvalidate()
    }

    override fun runFilterSequence() {
        launchInScope {
            var index = 0
            // Runs for about ten seconds, then reports that the filter has finished.
            while (index < 10) {
                delay(1000)
                index++
            }

            filterFinishListener?.invoke()
        }
    }

}
