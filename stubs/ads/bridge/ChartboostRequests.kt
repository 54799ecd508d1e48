// Stand-ins for Chartboost SDK internals (ad loader, reward and download requests, SDK start), which no registry serves: only the members the app's files call. Nothing is sent or downloaded; requests end as failures.
package ads.bridge

import android.content.Context
import android.os.Handler
import android.os.Looper
import ads.error.AdError
import ads.error.ErrorCategory
import app.download.DownloadRequest
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.json.JSONObject

interface ErrorKind

enum class ErrorType : ErrorKind { SERVER_ERROR, REQUEST_ERROR }

enum class OsErrorType : ErrorKind { UNSUPPORTED_OS_VERSION }

object ErrorTypeMapping {
    // Error type ordinal -> 1, 2 server, 3 OS, other request error.
    val cases = intArrayOf(1, 2, 3, 4)
}

class ErrorCause(val category: ErrorCategory) {
    fun category(): ErrorCategory = category
}

class ErrorScope(val cause: ErrorCause?)

class ImpressionTracker {
    fun remove(impressionId: String, payload: Any?) {
    }
}

class AdLoader {
    val impressionTracker = ImpressionTracker()
    val isRequesting = AtomicBoolean(false)

    fun reportError(error: AdError, type: ErrorKind, payload: Any?) {
    }

    fun showFail(payload: Any?, error: Any?) {
    }

    fun errorLog(request: AdRequest, category: ErrorCategory) {
    }
}

class MainThread {
    fun handler(): Handler = Handler(Looper.getMainLooper())
}

class AdUnitManager(val ad: Any?, val adCallback: Any?, val mainThread: MainThread)

class ImpressionCallback(val adUnitManager: AdUnitManager?)

class RewardRunnable(val adCallback: Any?, val ad: Any?, val location: String, val rewardAmount: Int) : Runnable {
    override fun run() {
    }
}

interface AdEventListener {
    fun onStateChanged()

    fun onVideoComplete(videoLocation: String, currentTime: Float?, maxVideoDuration: Float?)
}

class ResponseHolder

class RequestBodyBuilder {
    fun build(): JSONObject = JSONObject()
}

class RequestTracker

class RewardState(val bodyBuilder: Any?, val tracker: Any?, val requestQueue: Any?) {
    var response: ResponseHolder? = null
}

class ApiRequest(
    val host: String,
    val path: String,
    val body: JSONObject,
    val method: Int,
    val callback: RewardState,
    val tracker: RequestTracker,
    val priority: Int
) {
    fun put(key: String, value: Any?) {
        body.put(key, value)
    }
}

class RequestQueue {
    fun enqueue(request: ApiRequest) {
    }
}

class BannerLoader(val delayMillis: Long) {
    var loadJob: Job? = null
}

class LoadSuspendFunction(val loader: BannerLoader, val previous: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

class TaskScope

object SdkUtils {
    fun appContext(): Context? = null
}

class RequestStore

class RequestConfig

interface RequestListener

interface RequestCallbacks

class SessionInfo(val id: Any?)

class SdkSession(val session: SessionInfo)

object SdkState {
    val current = SdkSession(SessionInfo(null))
}

class RequestTask(
    val scheduler: ScheduledExecutorService,
    val store: RequestStore,
    val config: RequestConfig,
    val listener: RequestListener,
    val handler: Handler,
    val request: DownloadRequest,
    val callbacks: RequestCallbacks
) : Runnable {
    override fun run() {
    }
}

class SdkInitializer

class TokenGenerator

class RewardLoadCallback
