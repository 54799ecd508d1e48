/*
 * Pushes a new filter list into the fragment's filter adapter and, once the list is applied,
 * scrolls to the selected filter.
 */
package app.camera.ui

import com.veltelix.pirates.face.delay.domain.model.filter.Filter as MediaFilter
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment
import kotlinx.coroutines.delay

internal class FilterListUpdater(private val fragment: CameraPreviewFragment) : suspend (Pair<Number, MutableList<MediaFilter>>) -> Unit {
    override suspend fun invoke(selection: Pair<Number, MutableList<MediaFilter>>) {
        val (value, data) = selection
        val index = value.toInt()
        
        // A negative index, such as -1, or an empty list returns before the delay and leaves the
        // adapter untouched.
        if (index < 0 || data.isEmpty()) {
            return
        }
        
        delay(300L)
        
        // The scroll runs in submitList's commit callback, after the 300 ms wait, so it targets
        // the list that was just applied.
        fragment.filterAdapter.value.also { adapter ->
            adapter.submitList(data) {
                fragment.scrollToSelectedFilter(index, data)
            }
        }
    }
}
