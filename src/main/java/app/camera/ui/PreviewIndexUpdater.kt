package app.camera.ui

import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment
import extensions.logEvent
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

internal suspend fun updatePreviewIndex(fragment: CameraPreviewFragment, index: Int) {
    // If the call is cancelled during or right after the 100 ms wait, it ends before the fragment
    // is touched.
    delay(100L)
    coroutineContext.ensureActive()
    fragment.onFilterSelected(index)
    val lastIndex = fragment.lastFilterIndex
    // -1 means no index has been seen yet, so the first index is stored without logging.
    if (lastIndex == -1) {
        fragment.lastFilterIndex = index
    } else if (lastIndex != index) {
        fragment.lastFilterIndex = index
        // The first change after a filter was selected by id is not logged as a swipe.
        if (fragment.firstLaunch) {
            fragment.firstLaunch = false
        } else {
            fragment.logEvent("swipe_other_filter ", null)
        }
    }
}

/** The snapped position as a lifecycle task (ScrollIdleListener): runs [updatePreviewIndex]. */
class PreviewIndexUpdater(
    private val fragment: CameraPreviewFragment,
    private val index: Int,
    completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = updatePreviewIndex(fragment, index)
}
