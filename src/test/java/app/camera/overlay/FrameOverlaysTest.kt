/*
 * Feeds synthetic camera frames straight into two frame-driven overlays and reads their bitmaps
 * back. The waterfall test runs once per orientation and checks the strip count, that the first
 * frame fills every slot, and that later frames push in at the front. The time-warp test starts a
 * scan and changes the frame halfway through. It then checks when the finish listener fires and
 * what the frozen scan bitmap holds above and below the halfway line.
 */
package app.camera.overlay

import android.app.Application
import android.graphics.Color
import app.binding.FlapBinding
import com.otaliastudios.cameraview.frame.StillFrames.frame
import com.veltelix.pirates.face.delay.presentation.custom.filter.TimeWarpView
import com.veltelix.pirates.face.delay.presentation.custom.filter.WaterfallView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Overlays fed with camera frames; a grey frame of level y shows as red = green = blue = y. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FrameOverlaysTest {
    @get:Rule
    val rule = OverlayTestRule()

    @Test
    fun waterfallStacksStripsNewestFirstAndKeepsTheViewFull() {
        // Each orientation gets a fresh overlay, because show replaces the activity's content
        // view.
        for (orientation in Orientation.entries) {
            val overlay = rule.show(WaterfallFilterView(rule.activity, orientation))
            val view = overlay.binding.waterfallView as WaterfallView
            // Strips are 10 px thick along the stacking axis, so a vertical view 600 px tall holds
            // 60 strips.
            val count = if (orientation == Orientation.VERTICAL) view.height / 10 else view.width / 10

            // The third frame argument is the grey level read back as red below; the last is the
            // frame time in ms.
            overlay.onFrame(frame(90, 160, 10, 128, 128, 0))
            assertEquals(count, view.bitmaps.size)
            // Every slot shares the first frame's strip, so the view is full from its first frame
            // on.
            view.bitmaps.forEach { assertSame(view.bitmaps[0], it) }
            val strip = view.bitmaps[0]
            when (orientation) {
                Orientation.VERTICAL -> assertEquals(10, strip.height)
                Orientation.HORIZONTAL -> assertEquals(10, strip.width)
            }

            // After levels 10, 200 and 120, the front reads 120, then 200, then the first frame's
            // 10 in every older slot, and the list does not grow.
            overlay.onFrame(frame(90, 160, 200, 128, 128, 33))
            overlay.onFrame(frame(90, 160, 120, 128, 128, 66))
            assertEquals(count, view.bitmaps.size)
            assertEquals(listOf(120, 200, 10, 10), view.bitmaps.take(4).map { Color.red(it.getPixel(0, 0)) })
        }
    }

    @Test
    fun timeWarpFreezesWhatTheScanPassedAndReportsTheEndOnce() {
        val overlay = rule.show(FilterPreviewView(rule.activity, Orientation.VERTICAL))
        val view = (overlay.binding as FlapBinding).timeWarpView
        var finished = 0
        overlay.filterFinishListener = { finished++ }

        overlay.onFrame(frame(90, 160, 50, 128, 128, 0))
        overlay.runFilterSequence()
        // The scan starts on a level-50 frame, and halfway through a level-200 frame arrives.
        rule.advance(TimeWarpView.SCAN_DURATION_MS / 2)
        overlay.onFrame(frame(90, 160, 200, 128, 128, 5000))
        rule.advance(TimeWarpView.SCAN_DURATION_MS / 2 - 100)
        assertEquals(0, finished)
        // Finish fires in the 200 ms window around the scan's end, and a further full scan's time
        // brings no second call.
        rule.advance(200)
        assertEquals(1, finished)
        rule.advance(TimeWarpView.SCAN_DURATION_MS)
        assertEquals(1, finished)

        val frozen = view.scanBitmap!!
        // Rows above the halfway line were frozen from the first frame and rows below it from the
        // second, so this vertical scan runs top to bottom.
        assertEquals(50, Color.red(frozen.getPixel(frozen.width / 2, frozen.height / 4)))
        assertEquals(200, Color.red(frozen.getPixel(frozen.width / 2, frozen.height * 3 / 4)))
    }
}
