// Stand-ins for an AdMob mediation adapter internal (a native ad mapper with its view binder and click listener), which no registry serves: only the members the app's files call.
package app.ads.image

import android.view.View

fun interface NativeViewsListener {
    fun onViewsRegistered(containerView: View, clickableViews: ArrayList<View>, adView: View)
}

class NativeClickBinder {
    var clickListener: NativeViewsListener? = null
}

class NativeAdContainer(val adView: View) {
    val binder = NativeClickBinder()
}
