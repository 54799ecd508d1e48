/*
 * Binds SoundAdapter rows by hand, without a RecyclerView. It checks what a sound row shows, that
 * an Elapsed payload rewrites only the time, and that tapping a row hands its sound to the click
 * lambda.
 */
package app.filter.diff

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import com.veltelix.pirates.face.delay.domain.model.filter.Sound
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoundAdapterTest {

    @Test
    fun rowsShowElapsedOfDurationAndTicksUpdateIt() {
        val tapped = mutableListOf<Sound>()
        // The lambda records every sound it is given.
        val adapter = SoundAdapter { tapped += it }
        val none = Sound(url = "", name = "No sound")
        val beat = Sound(url = "sounds/funny_beat.mp3", name = "Funny Beat", duration = "00:30", selected = true)
        adapter.submitList(listOf(none, beat))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        // Holders are created with view type 0 and bound directly, so no layout or recycling takes
        // part.
        val noneRow = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }
        assertEquals(View.GONE, noneRow.binding.ivPlay.visibility)
        assertEquals(View.GONE, noneRow.binding.tvDescription.visibility)

        val beatRow = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 1) }
        assertEquals(View.VISIBLE, beatRow.binding.ivPlay.visibility)
        // A fresh bind shows zero elapsed over the sound's duration.
        assertEquals("00:00 / 00:30", beatRow.binding.tvDescription.text.toString())

        // Binding with an Elapsed payload replaces the elapsed part and keeps the duration.
        adapter.onBindViewHolder(beatRow, 1, mutableListOf(Elapsed("00:07")))
        assertEquals("00:07 / 00:30", beatRow.binding.tvDescription.text.toString())

        beatRow.binding.root.performClick()
        assertEquals(listOf(beat), tapped)
    }
}
