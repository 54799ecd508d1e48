/*
 * Centres a carousel item after a jump by scrolling by the pixel distance between the item's
 * centre and the RecyclerView's centre.
 */
package scrolling

import androidx.recyclerview.widget.RecyclerView

/**
 * Posted after the camera's filter carousel jumped to [position] (CallbackTask kind 1, the only
 * [kind] there is): once laid out, the item is centred in the carousel. An item at either end of
 * the list ([isEdge]) stays where the jump left it, as it cannot be centred.
 */
class ScrollTask(
    private val isEdge: Boolean,
    private val recyclerView: RecyclerView,
    private val position: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (isEdge) return
        // Does nothing when there is no layout manager or the item has no laid-out view.
        val item = recyclerView.layoutManager?.findViewByPosition(position) ?: return
        val itemCenter = (item.left + item.right) / 2
        // Example: an item spanning 300 to 500 in a carousel 600 wide has centre 400 and offset
        // 100, so smoothScrollBy(100, 0) brings that centre to 300.
        val offset = itemCenter - recyclerView.width / 2
        if (offset != 0) recyclerView.smoothScrollBy(offset, 0)
    }
}
