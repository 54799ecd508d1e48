/*
 * Draws a delayed copy of the camera feed over the live preview. onFrame runs on the camera's
 * frame thread: it converts and crops each frame, adds it to pendingFrames under that queue's
 * lock, moves delayedBitmap forward and asks for a redraw. onDraw then runs on the UI thread and
 * stretches delayedBitmap over the whole view. runFilterSequence only starts the finish timer.
 */
package app.filter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.media.Image
import app.camera.overlay.FilterOverlayView
import com.otaliastudios.cameraview.frame.Frame
import kotlinx.coroutines.delay

/**
 * Face delay overlay: shows the camera as it was [DELAY_MS] earlier. Each frame is converted,
 * centre-cropped to the view's aspect ratio and queued with its time; the newest queued frame that
 * is at least [DELAY_MS] old is drawn over the live preview, older ones are dropped.
 */
class FaceDelayFilterView(context: Context) : FilterOverlayView(context) {

    /** Frames waiting for their turn, oldest first, with their camera time in ms. */
    val pendingFrames = ArrayDeque<Pair<Long, Bitmap>>()

    /** The frame drawn now; null until the first frame is old enough. */
    @Volatile
    var delayedBitmap: Bitmap? = null

    /**
     * Reused by every onDraw so that drawing allocates no Rect.
     */
    private val target = Rect()

    init {
        // Clears the will-not-draw flag so the framework calls onDraw, where the delayed frame is
        // painted.
        setWillNotDraw(false)
    }

    override fun onFrame(frame: Frame) {
        // Frames can arrive before the overlay is laid out; there is no aspect ratio to crop to yet.
        if (width == 0 || height == 0) return
        val cameraImage = frame.getData<Image>()
        val bitmap = imageConverter.convert(cameraImage, frame.rotationToUser)

        val previewRatio = width.toFloat() / height.toFloat()
        var cropWidth = bitmap.width
        var cropHeight = bitmap.height
        // Keeps the full height when the frame is wider than the view, else the full width; e.g. a
        // 1080x1920 frame in a 1080x2160 view compares 0.5625 with 0.5, so it becomes 960x1920,
        // cut 60 px in from each side.
        if (cropWidth / cropHeight.toFloat() > previewRatio) {
            cropWidth = (cropHeight * previewRatio).toInt()
        } else {
            cropHeight = (cropWidth / previewRatio).toInt()
        }
        val cropped = Bitmap.createBitmap(
            bitmap,
            (bitmap.width - cropWidth) / 2,
            (bitmap.height - cropHeight) / 2,
            cropWidth,
            cropHeight
        )

        synchronized(pendingFrames) {
            pendingFrames.addLast(frame.time to cropped)
            // Every frame that has waited long enough is due; the last of them is shown.
            while (pendingFrames.isNotEmpty() && pendingFrames.first().first <= frame.time - DELAY_MS) {
                delayedBitmap = pendingFrames.removeFirst().second
            }
        }
        // Frames arrive on the camera's frame thread.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        delayedBitmap?.let {
            target.set(0, 0, width, height)
            canvas.drawBitmap(it, null, target, null)
        }
    }

    override fun runFilterSequence() {
        launchInScope {
            // Runs for about ten seconds, then reports that the filter has finished.
            delay(RUN_MS)
            filterFinishListener?.invoke()
        }
    }

    companion object {
        const val DELAY_MS = 1000L
        const val RUN_MS = 10_000L
    }
}
