/*
 * Feeds pager page changes into a producer scope. The callback is registered while the flow is
 * collected and removed when the channel closes.
 */
package guideline

import app.filterpreview.detail.CallbackMultiplexer
import com.veltelix.pirates.face.delay.presentation.page.guideline.GuidelineFragment
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class PreviewFlowCollector(private val fragment: GuidelineFragment) {
  suspend fun collect(scope: ProducerScope<Int>) {
    val callback = CallbackMultiplexer(scope, 1)
    fragment.binding?.apply { pager.registerOnPageChangeCallback(callback) }
    scope.awaitClose {
      // The binding is read again at close time. If it is null by then, the unregister is skipped.
      fragment.binding?.pager?.unregisterOnPageChangeCallback(callback)
    }
  }
}
