/*
 * Ten 200 px items are laid out in a 1000 px wide horizontal RecyclerView that is measured and
 * laid out by hand. The test reads each holder's scaleX to check that
 * ZoomCenterLinearLayoutManager shrinks items with their distance from the centre.
 */
package com.veltelix.pirates.face.delay.util.extension

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZoomCenterLinearLayoutManagerTest {

    @Test
    fun itemsShrinkWithTheirDistanceFromTheCentre() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val recycler = RecyclerView(activity)
        recycler.layoutManager = ZoomCenterLinearLayoutManager(RecyclerView.HORIZONTAL)
        recycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 10
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(200, 200)
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
        }
        // Measuring and laying out explicitly fixes the item positions without waiting for a
        // layout pass on the looper.
        activity.setContentView(FrameLayout(activity).apply { addView(recycler, 1000, 200) })
        recycler.measure(
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)
        )
        recycler.layout(0, 0, 1000, 200)

        // Items sit at 0-200, 200-400, ...: the third is centred, the first is 400 px off.
        fun scaleAt(position: Int) = recycler.findViewHolderForAdapterPosition(position)!!.itemView.scaleX
        assertEquals(1f, scaleAt(2), 0.001f)
        // The first item's centre is at 100 and the recycler's centre is at 500, a distance of
        // 400, so the expected scale is 1 - 0.3 × 400 / 900 ≈ 0.867.
        assertEquals(1f - 0.3f * 400 / 900, scaleAt(0), 0.001f)

        recycler.scrollBy(100, 0)

        // Now the third and fourth items sit 100 px either side of the centre.
        assertEquals(scaleAt(2), scaleAt(3), 0.001f)
        // Position 1 is now 300 px off centre, so it must be smaller than position 2, which is 100
        // px off.
        assertTrue(scaleAt(2) < 1f && scaleAt(2) > scaleAt(1))
    }
}
