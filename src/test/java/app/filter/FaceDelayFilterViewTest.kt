/*
 * Feeds FaceDelayFilterView frames with rising grey levels and times, then checks which earlier
 * frame it shows and which frames it keeps waiting.
 */
package app.filter

import android.app.Application
import android.graphics.Color
import app.camera.overlay.OverlayTestRule
import com.otaliastudios.cameraview.frame.StillFrames.frame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceDelayFilterViewTest {
    @get:Rule
    val rule = OverlayTestRule()

    @Test
    fun showsTheNewestFrameThatIsAtLeastTheDelayOld() {
        val overlay = rule.show(FaceDelayFilterView(rule.activity))
        // Red of the shown bitmap's first pixel, or null while nothing is shown.
        fun shown() = overlay.delayedBitmap?.let { Color.red(it.getPixel(0, 0)) }

        // Frames arrive at 0, 500, 1000 and 1600 ms. At 1000 the 0 ms frame is shown; at 1600 the
        // 500 ms frame is shown, since the 1000 ms frame is only 600 ms old. So the delay lies
        // above 600 ms and at most 1000 ms.
        overlay.onFrame(frame(90, 160, 10, 128, 128, 0))
        overlay.onFrame(frame(90, 160, 20, 128, 128, 500))
        assertNull(shown())
        overlay.onFrame(frame(90, 160, 30, 128, 128, 1000))
        assertEquals(10, shown())
        overlay.onFrame(frame(90, 160, 40, 128, 128, 1600))
        assertEquals(20, shown())
        // Frames already shown or passed over are dropped; only those still too young to show stay
        // pending.
        assertEquals(listOf(1000L, 1600L), overlay.pendingFrames.map { it.first })
    }
}
