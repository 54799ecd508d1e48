/*
 * A ViewPager2 is fed every Guideline through GuidelineAdapter using an equality diff callback.
 * The test checks the list order and the count of 3, then waits until the first page's ImageView
 * has a drawable.
 */
package guideline

import android.app.Application
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.veltelix.pirates.face.delay.domain.model.Guideline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GuidelineAdapterTest {

    @Test
    fun pagerShowsEachGuidelineInOrderWithItsPicture() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pager = ViewPager2(activity)
        activity.setContentView(pager)
        // Both callbacks compare by equality, so an entry counts as the same item only when it is
        // equal.
        val adapter = GuidelineAdapter(object : DiffUtil.ItemCallback<Guideline>() {
            override fun areItemsTheSame(oldItem: Guideline, newItem: Guideline) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Guideline, newItem: Guideline) = oldItem == newItem
        })
        pager.adapter = adapter

        adapter.submitList(Guideline.entries)
        // Idling lets the pager lay out its first page, so position 0 has a view holder.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Guideline.entries, adapter.currentList)
        assertEquals(3, adapter.itemCount)
        // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child.
        val recycler = pager.getChildAt(0) as RecyclerView
        val firstPage = recycler.findViewHolderForAdapterPosition(0)!!.itemView as ImageView
        // Glide decodes off the main thread, then posts the result to it.
        var waited = 0
        // The loop waits at most 200 rounds of 10 ms, about two seconds of wall-clock time.
        while (firstPage.drawable == null && waited < 200) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            waited++
        }
        assertNotNull(firstPage.drawable)
    }
}
