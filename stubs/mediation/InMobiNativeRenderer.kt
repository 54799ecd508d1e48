// Stand-ins for AdMob InMobi mediation adapter internals (the native ad mapper and its media container), which no registry serves: only the members the app's files call.
package mediation

import android.content.Context
import android.widget.FrameLayout

class MediaContainer(context: Context) : FrameLayout(context)

class NativeAdRenderer {
    class Wrapper {
        var nativeAd: Any? = null
    }

    val nativeAdWrapper = Wrapper()

    fun setMediaContentAspectRatio(ratio: Float) {}
}
