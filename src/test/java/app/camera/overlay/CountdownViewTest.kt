/*
 * Checks that CountdownView, given a camera that returns one fixed still picture, takes four
 * snapshots. Each of its four image views must show the strip of that picture lying between the
 * layout's three spaces. The test paints each picture row with its row number, runs the filter
 * sequence and waits for the fourth snapshot to decode. It then reads every band back.
 */
package app.camera.overlay

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import com.otaliastudios.cameraview.StillCameraView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CountdownViewTest {
    @get:Rule
    val rule = OverlayTestRule()

    @Test
    fun eachBandGetsItsOwnStripOfASnapshotInTurn() {
        val camera = StillCameraView(rule.activity)
        val overlay = rule.show(CountdownView(rule.activity).apply { cameraView = camera })
        val w = overlay.width
        val h = overlay.height
        // Each row of the still picture carries its own number.
        camera.picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply {
            // Pixel index it lies on row it / w, so with w = 100 index 250 gets low bits 2, under
            // an opaque alpha.
            setPixels(IntArray(w * h) { (0xFF shl 24) or (it / w) }, 0, w, 0, 0, w, h)
        }

        overlay.runFilterSequence()
        rule.runUntil({ camera.listenerCount() > 0 }) { camera.snapshots == 4 && camera.listenerCount() == 0 }

        val spaces = with(overlay.constraints) { listOf(topSpace!!, middleSpace!!, bottomSpace!!) }
        // Band i runs from tops[i] to bottoms[i]: band 0 from the top edge to the first space, and
        // band 3 from the last space to the bottom edge.
        val tops = listOf(0) + spaces.map { it.bottom }
        val bottoms = spaces.map { it.top } + h
        overlay.imageViews.forEachIndexed { i, image ->
            val band = (image.drawable as BitmapDrawable).bitmap
            assertEquals(bottoms[i] - tops[i], band.height)
            // The low 24 bits of a band's first pixel name the picture row it came from, which
            // shows the band was cut starting at its own top.
            assertEquals(tops[i], band.getPixel(0, 0) and 0xFFFFFF)
            assertEquals(View.GONE, overlay.overlayViews[i].visibility)
        }
    }
}
