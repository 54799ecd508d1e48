// Stand-in for the app's absent ad module (com.veltelix.ads) native slot and its loader, which no registry serves: only the members the app's files call. A request brings no fill: the ad view stays empty and hidden.
package nativeads

import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.veltelix.ads.NativeAdView

class NativeAdSlot {
    val loader: NativeAdLoader = NativeAdLoader()
}

class NativeAdLoader {
    fun requestNativeAd(fragment: Fragment, handler: Handler?, placementId: String?, adView: NativeAdView?, showLoading: Boolean) {
        adView?.removeAllViews()
        adView?.visibility = View.GONE
    }
}
