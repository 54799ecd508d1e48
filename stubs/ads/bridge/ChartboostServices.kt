// Stand-ins for Chartboost SDK internals (event services, their lazy providers, ad states, errors), which no registry serves: only the members the app's files call. The providers build nothing (null).
package ads.bridge

import com.google.ads.mediation.chartboost.j_2

interface BaseService

interface ClickOutcome {
    fun getValue(): String
}

open class BridgeException(message: String?, cause: Throwable?, val code: Int) : Exception(message, cause)

enum class AdResultType { SUCCESS, FAILURE }

class AdEvent(
    val result: AdResultType,
    val message: String,
    val adType: String,
    val location: String,
    val listener: j_2?
)

class TimingEvent

class AdRequest {
    var payload: Any? = null
    var adUnit: AdUnit? = null
}

class AdUnit {
    val location: String = ""
    val rewardAmount: Int = 0
    val rewardCurrency: String = ""
    val adId: String = ""
    val cgn: String = ""
    val impressionId: String = ""
}

class StringGroup

open class AdState

object LOADED : AdState()

object SHOWN : AdState()

object NativeAdState : AdState()

object HtmlAdState : AdState()

object VideoAdState : AdState()

object AdStateCodes {
    val loadedCode = 0
}

class ServiceProvider(val factory: Lazy<*>, val locator: ServiceLocator, val bridge: Lazy<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

class FactoryProvider(val factory: Lazy<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

class LocatorProvider(val factory: Lazy<*>, val locator: ServiceLocator, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

object DefaultProviders {
    @JvmField
    val defaultService: () -> Any? = { null }

    @JvmField
    val serviceLocator: () -> Any? = { null }
}
