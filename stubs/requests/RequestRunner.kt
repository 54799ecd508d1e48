// Stand-in for a Chartboost SDK internal (request runner; every request ends as a failure, nothing is sent), which no registry serves: only the members the app's files call.
package requests

import android.content.Context
import ads.bridge.TaskScope
import kotlinx.coroutines.CoroutineDispatcher
import requestoptions.RequestMode
import requestoptions.RequestPriority

object RequestRunner {
    suspend fun execute(
        scope: TaskScope,
        context: Context?,
        mode: RequestMode,
        priority: RequestPriority,
        dispatcher: CoroutineDispatcher
    ): Result<Any?> = Result.failure(IllegalStateException("Chartboost SDK is not available"))
}
