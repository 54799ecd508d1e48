// Stand-ins for Chartboost SDK internals (an ad, and the banner ad view with its size), which no registry serves: only the members the app's files call.
package adunits

import android.content.Context
import android.widget.FrameLayout

interface AdUnit

class BannerAdUnit(context: Context) : FrameLayout(context), AdUnit {
    val bannerWidth = 0
    val bannerHeight = 0
}
