package com.veltelix.pirates.face.delay.presentation.custom.filter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import app.camera.overlay.Orientation

/**
 * Time warp scan: a line sweeps over the view (top to bottom for VERTICAL, left to right for
 * HORIZONTAL) in [SCAN_DURATION_MS]. What the line passes is frozen from the live frame of that
 * moment into [scanCanvas]; ahead of the line the live frame keeps showing. When the line reaches
 * the end the scan completes and the callback runs once.
 */
class TimeWarpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** The latest camera frame, already cropped to the view's aspect ratio. */
    @Volatile
    var sourceBitmap: Bitmap? = null

    var isScanning = false
    var isCompleted = false
    var callbackInvoked = false

    /** Share of the view the line has passed, 0 to 1. */
    var scanProgress = 0f

    /** The frozen layer, view-sized; transparent where the line has not passed yet. */
    var scanBitmap: Bitmap? = null
    var scanCanvas: Canvas? = null

    val scanHandler = Handler(Looper.getMainLooper())

    private var orientation = Orientation.VERTICAL
    private var onScanComplete: (() -> Unit)? = null

    private val band = Rect()
    private val target = Rect()
    private val linePaint = Paint().apply {
        color = Color.CYAN
        strokeWidth = 3f * resources.displayMetrics.density
    }

    val scanRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!isScanning) return
            val previous = scanProgress
            scanProgress = minOf(1f, scanProgress + FRAME_DELAY_MS.toFloat() / SCAN_DURATION_MS)
            freeze(previous, scanProgress)
            invalidate()
            if (scanProgress >= 1f) {
                isScanning = false
                isCompleted = true
                if (!callbackInvoked) {
                    callbackInvoked = true
                    onScanComplete?.invoke()
                }
            } else {
                scanHandler.postDelayed(this, FRAME_DELAY_MS)
            }
        }
    }

    fun setOrientation(orientation: Orientation) {
        this.orientation = orientation
    }

    fun setOnScanCompleteCallback(callback: () -> Unit) {
        onScanComplete = callback
    }

    /** Called from the camera's frame thread with each new frame. */
    fun setBitmap(bitmap: Bitmap) {
        sourceBitmap = bitmap
        postInvalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w > 0 && h > 0) {
            scanBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            scanCanvas = Canvas(scanBitmap!!)
        }
    }

    /** Copies the band of the live frame between two progress values into the frozen layer. */
    private fun freeze(from: Float, to: Float) {
        val bitmap = sourceBitmap ?: return
        val canvas = scanCanvas ?: return
        when (orientation) {
            Orientation.VERTICAL -> band.set(0, (from * height).toInt(), width, (to * height).toInt())
            Orientation.HORIZONTAL -> band.set((from * width).toInt(), 0, (to * width).toInt(), height)
        }
        // The frame is drawn view-sized and clipped to the band, as onDraw shows it.
        target.set(0, 0, width, height)
        canvas.save()
        canvas.clipRect(band)
        canvas.drawBitmap(bitmap, null, target, null)
        canvas.restore()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        sourceBitmap?.let {
            target.set(0, 0, width, height)
            canvas.drawBitmap(it, null, target, null)
        }
        scanBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        if (isScanning) {
            when (orientation) {
                Orientation.VERTICAL -> {
                    val y = scanProgress * height
                    canvas.drawLine(0f, y, width.toFloat(), y, linePaint)
                }
                Orientation.HORIZONTAL -> {
                    val x = scanProgress * width
                    canvas.drawLine(x, 0f, x, height.toFloat(), linePaint)
                }
            }
        }
    }

    companion object {
        const val SCAN_DURATION_MS = 10_000L
        const val FRAME_DELAY_MS = 16L
    }
}
