/*
 * Drives the crop challenge in FilterPreviewView against a camera whose still picture is twice the
 * view's size and whose every pixel encodes its own position. Each of seven rounds takes one
 * snapshot, places the grid rectangle, shows the cropped part of the snapshot in imageScan and
 * hides it again. The finish listener runs only after the seventh round, and only once. The second
 * test gives the camera no picture and checks that the run stops after its first snapshot without
 * finishing.
 */
package app.camera.overlay

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.binding.FilterPreviewBinding
import com.otaliastudios.cameraview.StillCameraView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropChallengeTest {
    @get:Rule
    val rule = OverlayTestRule()

    /** Each pixel of the still picture names its own position: x in the high bits, y in the low. */
    private fun at(x: Int, y: Int) = (0xFF shl 24) or (x shl 12) or y

    @Test
    fun sevenRoundsEachCropTheRectangleFromItsSnapshotThenFinish() {
        val camera = StillCameraView(rule.activity)
        val overlay = rule.show(FilterPreviewView(rule.activity).apply { cameraView = camera })
        val w = overlay.width
        val h = overlay.height
        camera.picture = Bitmap.createBitmap(w * 2, h * 2, Bitmap.Config.ARGB_8888).apply {
            // Pixel index it sits at x = it % (2w), y = it / (2w). at() packs x from bit 12 up and
            // y below it, so y must stay under 4096 to keep the two apart.
            setPixels(IntArray(w * 2 * h * 2) { at(it % (w * 2), it / (w * 2)) }, 0, w * 2, 0, 0, w * 2, h * 2)
        }
        var finished = 0
        overlay.filterFinishListener = { finished++ }
        val binding = overlay.binding as FilterPreviewBinding

        overlay.runFilterSequence()
        for (round in 1..7) {
            // The clock stands while the snapshot's listener is registered and the picture
            // decodes; a round has begun once imageScan is visible.
            rule.runUntil({ camera.listenerCount() > 0 }) { binding.imageScan.visibility == View.VISIBLE }
            assertEquals(round, camera.snapshots)
            assertEquals("the snapshot's listener leaves the camera", 0, camera.listenerCount())

            val rect = Rect().also { binding.gridRectangle.getHitRect(it) }
            for (side in listOf(rect.width(), rect.height())) {
                // With a view width of 360, each side must lie in 120..179.
                assertTrue("side $side of view $w", side >= w / 3 && side < w / 2)
            }
            val crop = (binding.imageScan.drawable as BitmapDrawable).bitmap
            // The picture is twice the view's size, so the crop of the view's rectangle has twice
            // its sides and starts at twice its top-left corner.
            assertEquals(rect.width() * 2, crop.width)
            assertEquals(rect.height() * 2, crop.height)
            assertEquals(at(rect.left * 2, rect.top * 2), crop.getPixel(0, 0))
            // The next round starts only after the crop is hidden, and the run must not finish
            // before the seventh round.
            rule.runUntil { binding.imageScan.visibility != View.VISIBLE }
            assertEquals(0, finished)
        }
        rule.runUntil { finished > 0 }
        // Twenty more seconds with no eighth snapshot and no second finish call show that the
        // sequence ends after seven rounds.
        rule.advance(20_000)
        assertEquals(7, camera.snapshots)
        assertEquals(1, finished)
    }

    @Test
    fun aSnapshotThatDoesNotDecodeEndsTheRunWithoutFinishing() {
        val camera = StillCameraView(rule.activity)
        val overlay = rule.show(FilterPreviewView(rule.activity).apply { cameraView = camera })
        var finished = 0
        overlay.filterFinishListener = { finished++ }

        overlay.runFilterSequence()
        // This camera has no picture set, so the single snapshot has nothing to decode; the wait
        // ends once its listener leaves.
        rule.runUntil({ camera.listenerCount() > 0 }) { camera.snapshots == 1 && camera.listenerCount() == 0 }
        rule.advance(20_000)

        assertEquals(1, camera.snapshots)
        assertEquals(0, finished)
    }
}
