/*
 * Converts a three-plane YUV camera image to ARGB pixel by pixel, then rotates the result when
 * needed. Row and pixel strides are read from each plane, so padded rows and interleaved chroma
 * are both indexed correctly.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.Image

/**
 * Turns a camera frame (YUV_420_888, as the Camera2 engine gives it) into an ARGB bitmap turned
 * by the frame's rotation to the user, in degrees clockwise.
 */
class ImageConverter {

    fun convert(image: Image, rotation: Int): Bitmap {
        val width = image.width
        val height = image.height
        val (yPlane, uPlane, vPlane) = image.planes
        val yBuffer = yPlane.buffer
        val uBuffer = uPlane.buffer
        val vBuffer = vPlane.buffer
        val pixels = IntArray(width * height)
        for (row in 0 until height) {
            val yRow = row * yPlane.rowStride
            // Chroma is sampled once per 2x2 block of pixels.
            val uRow = (row / 2) * uPlane.rowStride
            val vRow = (row / 2) * vPlane.rowStride
            for (col in 0 until width) {
                // Absolute get leaves the buffers' positions unchanged; and 0xFF turns the signed
                // byte back into 0..255.
                val y = yBuffer.get(yRow + col * yPlane.pixelStride).toInt() and 0xFF
                val u = (uBuffer.get(uRow + (col / 2) * uPlane.pixelStride).toInt() and 0xFF) - 128
                val v = (vBuffer.get(vRow + (col / 2) * vPlane.pixelStride).toInt() and 0xFF) - 128
                // BT.601 full range, in 1/1024 steps.
                val r = (y + (1436 * v shr 10)).coerceIn(0, 255)
                val g = (y - (352 * u + 731 * v shr 10)).coerceIn(0, 255)
                val b = (y + (1815 * u shr 10)).coerceIn(0, 255)
                pixels[row * width + col] = (0xFF shl 24) or (r shl 16) or (g shl 8) or b
            }
        }
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        if (rotation % 360 == 0) {
            return bitmap
        }
        val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
        // For 90 or 270 degrees the result is height by width; filter set to true smooths the
        // resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }
}
