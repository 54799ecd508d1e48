/*
 * Forwards to the shared ad extensions under shorter names.
 */
package utils

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import extensions.loadBannerAndNative
import extensions.loadNativeAd

/** Home's names for the native and banner-or-native placements (see extensions/AdExtensions.kt). */
fun Fragment.loadNative(container: ViewGroup, key: String) = loadNativeAd(container, key)

/**
 * Only the argument order changes: the keys come first, then the banner and native containers,
 * passed straight through.
 */
fun Fragment.loadBanner(bannerKey: String, nativeKey: String, banner: ViewGroup, native: ViewGroup) =
    loadBannerAndNative(bannerKey, nativeKey, banner, native)
