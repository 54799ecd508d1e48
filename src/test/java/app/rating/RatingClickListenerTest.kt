/*
 * Taps single children of the two rating bars and reads back the reported value and each child's
 * selected flag. Children are zero-based, so child 2 is the third of five and rates 3.
 */
package app.rating

import android.app.Application
import com.bg.common.rate.ApplicationRatingBar
import com.bg.common.rate.EmojiRatingBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A 1-5 pick on the rating bars, as RatingClickListener handles the tap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RatingClickListenerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * One selected flag per child, in child order, so the list shows which stars or faces are lit.
     */
    private fun selected(bar: android.view.ViewGroup) =
        (0 until bar.childCount).map { bar.getChildAt(it).isSelected }

    @Test
    fun starsUpToTheTappedOneAreSelectedAndTheRatingIsReported() {
        val bar = ApplicationRatingBar(app)
        var reported = 0
        bar.onRatingChanged = { reported = it }

        bar.getChildAt(2).performClick()

        assertEquals(3, bar.rating)
        assertEquals(3, reported)
        assertEquals(listOf(true, true, true, false, false), selected(bar))

        // A lower tap after a higher one clears the stars above it.
        bar.getChildAt(0).performClick()
        assertEquals(1, reported)
        assertEquals(listOf(true, false, false, false, false), selected(bar))
    }

    @Test
    fun emojiBarSelectsOnlyTheTappedFace() {
        val bar = EmojiRatingBar(app)
        var reported = 0
        bar.onRatingChanged = { reported = it }

        // The last of the five faces rates 5, and no face before it stays selected.
        bar.getChildAt(4).performClick()

        assertEquals(5, reported)
        assertEquals(listOf(false, false, false, false, true), selected(bar))
    }
}
