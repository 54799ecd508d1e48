/*
 * Waits 200 ms, then logs the swipe_other_filters_preview_result event through the fragment.
 */
package app.resultpreview

import extensions.logEvent
import com.veltelix.pirates.face.delay.presentation.page.result_preview.ResultPreviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

class DelayedSwipeResultNotifier(private val fragment: ResultPreviewFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)

        // Throws CancellationException if the given scope ended during the wait, which skips the
        // log.
        scope.coroutineContext.ensureActive()
        fragment.logEvent("swipe_other_filters_preview_result", null)
    }
}
