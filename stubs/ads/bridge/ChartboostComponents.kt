// Stand-ins for Chartboost SDK internals (its component holders, media cache, web view protocol, impression, log), which no registry serves: only the members SwitchProviderLambda calls. Nothing is shown or logged.
package ads.bridge

import android.os.Handler
import androidx.media3.datasource.cache.CacheDataSource

class HandlerSource(private val handler: Handler) {
    fun handler(): Handler = handler
}

class HandlerDispatcher(val handler: Handler)

class SdkComponentHolder(val sdkComponent: Lazy<Any?>)

class SortedSetSource(val factory: () -> Any?)

class ConfigurationHolder(val config: Configuration)

class Configuration(val store: ConfigStore)

class ConfigStore {
    fun snapshot(): ConfigSnapshot = ConfigSnapshot()
}

class ConfigSnapshot {
    fun build(): Any? = null
}

class MediaCache(val cacheDataSourceFactory: CacheDataSource.Factory)

class ComponentRegistry(val primary: Lazy<Any?>, val secondary: Lazy<Any?>)

class ComponentPair(val first: Any?, val second: Any?)

class ViewHost(val controller: Any?)

class WebViewProtocol(val host: ViewHost) {
    var pageLoaded = false

    fun sendEvent(event: ViewEvent, payload: String) {
    }
}

enum class ViewEvent { TIMEOUT_EVENT }

object SdkLog {
    @JvmStatic
    fun log(tag: String, message: String) {
    }
}

class AdController(val impressionTracker: Impression?)

class Impression(val impressionState: ImpressionState, val session: ImpressionSession)

class ImpressionState {
    fun isFinished(): Boolean = false

    fun fail(error: errors.ErrorType) {
    }
}

class ImpressionSession(val display: AdDisplay)

class AdDisplay(val callback: DisplayCallback)

class DisplayCallback {
    fun close() {
    }
}
