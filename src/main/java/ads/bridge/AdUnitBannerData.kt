/*
 * Holds a banner's view together with its width and height.
 */
package ads.bridge

import android.view.ViewGroup

data class AdUnitBannerData(
    val bannerView: ViewGroup,
    val bannerWidth: Int,
    val bannerHeight: Int,
)
