/*
 * Gives the camera and sound screens their own names for two ad helpers; both pass their arguments
 * unchanged to the extensions package, where all placement behaviour lives.
 */
package ext

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import extensions.loadNativeAd
import extensions.loadBannerAndNative as loadBannerOrNative

/** The camera and sound screens' names for the ad placements (see extensions/AdExtensions.kt). */
fun Fragment.loadAndDisplayNativeAd(container: ViewGroup, key: String) = loadNativeAd(container, key)

/**
 * The import alias is needed because this function has the same name and signature as its target;
 * without the alias the call would resolve to itself.
 */
fun Fragment.loadBannerAndNative(bannerKey: String, nativeKey: String, banner: ViewGroup, native: ViewGroup) =
    loadBannerOrNative(bannerKey, nativeKey, banner, native)
