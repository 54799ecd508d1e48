// Stand-ins for Chartboost SDK internals (log tags and its logger; logs nothing here), which no registry serves: only the members the app's files call.
package ads.bridge

class AdHelper

class FallbackHelper

class OmidHelper

class MediaBridge

class SessionLogger

class VerificationHelper

object VisibilityLog {
    @JvmField
    val tag = "VisibilityTracker"
}

object PlayerLog {
    @JvmField
    val tag = "VideoPlayer"
}

object VideoPlayerLog {
    const val TAG = "VideoPlayerType"
}

object VideoCompleteLog {
    const val TAG = "VideoComplete"
}

object Validator {
    @JvmStatic
    fun log(tag: String, message: String) {
    }

    @JvmStatic
    fun logInfo(tag: String, message: String) {
    }

    @JvmStatic
    fun logError(tag: String, message: String) {
    }

    @JvmStatic
    fun requireNonNull(value: Any?, message: String) {
        if (value == null) throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun requireNonEmpty(value: String?, message: String) {
        if (value.isNullOrEmpty()) throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun validateSession(session: AdSessionImpl) {
    }
}
