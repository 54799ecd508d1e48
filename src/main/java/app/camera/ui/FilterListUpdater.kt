package app.camera.ui

import com.veltelix.pirates.face.delay.domain.model.filter.Filter as MediaFilter
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment
import kotlinx.coroutines.delay

/**
 * A negative index or an empty list is skipped. Otherwise it waits 300 ms and then submits the
 * list.
 */
internal class FilterListUpdater(private val f: CameraPreviewFragment) : suspend (Pair<Number, MutableList<MediaFilter>>) -> Unit {
    override suspend fun invoke(p1: Pair<Number, MutableList<MediaFilter>>) {
        val (value, data) = p1
        val index = value.toInt()
        
        if (index < 0 || data.isEmpty()) {
            return
        }
        
        delay(300L)
        
        f.filterAdapter.value.also { adapter ->
            adapter.submitList(data) {
                f.scrollToSelectedFilter(index, data)
            }
        }
    }
}
