/*
 * Starts download requests: execute wraps each request with the shared collaborators in a
 * RequestTask and runs it on the executor without waiting.
 */
package ads.bridge

import android.os.Handler
import app.download.DownloadRequest
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

class RequestExecutor(
    val scheduler: ScheduledExecutorService,
    val store: RequestStore,
    val config: RequestConfig,
    val listener: RequestListener,
    val handler: Handler,
    val executor: ExecutorService,
    val callbacks: RequestCallbacks
) {

    /**
     * Empty when the current session has no id.
     */
    val tag = (SdkState.current.session.id as String?) ?: ""

    fun execute(request: DownloadRequest) {
        val task = RequestTask(scheduler, store, config, listener, handler, request, callbacks)
        executor.execute(task)
    }
}
