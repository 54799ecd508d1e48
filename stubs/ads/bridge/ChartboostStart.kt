// Stand-ins for Chartboost SDK internals (SDK context, crash handler chain, log tag, ad request handler, banner size, callback dispatcher), which no registry serves: only the members the app's files call. Nothing is loaded or reported.
package ads.bridge

import adunits.AdUnit
import android.content.Context
import android.view.ViewGroup

class SdkContext {
    fun initialize(context: Context?) {
    }

    companion object {
        val shared = SdkContext()
    }
}

class ChainedExceptionHandler(private val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        previous?.uncaughtException(thread, throwable)
    }
}


class BannerViewSize(val view: ViewGroup, val width: Int, val height: Int)

class AdRequestHandler(val adLoader: AdLoader)

class AdCallbackDispatcher {
    companion object {
        fun describe(ad: AdUnit): String = ad.javaClass.simpleName
    }
}
