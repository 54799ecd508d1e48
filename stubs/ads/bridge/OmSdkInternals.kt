// Stand-ins for IAB Open Measurement SDK internals as bundled by Chartboost (session registry, session,
// config enums, validation, verification resources), which no registry serves: only the members the
// app's files call. Nothing is measured.
package ads.bridge

import android.view.View
import android.webkit.WebView
import java.lang.ref.WeakReference
import java.net.URL

/** App focus tracker base; the observer reports focus and state changes. */
abstract class AppStateTracker {
    abstract fun hasWindowFocus(): Boolean

    abstract fun notifyState(state: Boolean)
}

/** Registered and active ad sessions. */
object AdSessionRegistry {
    @JvmField val sessions: ArrayList<AdSessionImpl> = ArrayList()
    @JvmField val activeSessions: ArrayList<AdSessionImpl> = ArrayList()
}

class AdSessionConfig(@JvmField val impressionOwner: Any?)

class AdSessionImpl(@JvmField val config: AdSessionConfig, @JvmField val sessionInternal: SessionInternal) {
    @JvmField var viewRef: WeakReference<View?> = WeakReference(null)
    @JvmField var started: Boolean = false
}

class SessionInternal(@JvmField val sessionId: String) {
    @JvmField var webViewRef: WeakReference<WebView?> = WeakReference(null)
    @JvmField var mediaEvents: MediaEvents? = null

    fun getWebView(): WebView? = webViewRef.get()
}

class MediaEvents(@JvmField val session: AdSessionImpl)

/** Ad type code to creative type (1-5). */
object CreativeTypeMap {
    @JvmField val values: IntArray = intArrayOf(1, 2, 3, 4, 5)
}

enum class CreativeType { DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO }

enum class ImpressionOwner { NATIVE, JAVASCRIPT, NONE }

enum class ContextType { HTML, NATIVE, JAVASCRIPT }

class UnknownTypeException(code: Int) : RuntimeException("unknown type $code")

object OmSdkLog {
    @JvmField val tag: String = "OMSDK"
}

class VerificationScript(
    @JvmField val url: String?,
    @JvmField val vendorKey: String?,
    @JvmField val verificationParameters: String?
)

class VerificationResource(val vendorKey: String?, val resourceUrl: URL?, val parameters: String?)

class HtmlAdContent

class AdSessionContext(
    val partner: WebViewBridge?,
    val content: HtmlAdContent?,
    val script: String?,
    val resources: List<*>?,
    val type: ContextType
)
