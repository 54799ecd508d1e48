/*
 * Gives two Fragment extensions that forward, with their arguments unchanged, to showInterstitial
 * and loadNativeAd.
 */
package app.extensions

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import extensions.loadNativeAd
import extensions.showInterstitial

/** The click and event dispatchers' names for the ad placements (see extensions/AdExtensions.kt). */
fun Fragment.showFullAd(key: String, next: Runnable) = showInterstitial(key, next)

/**
 * Keeps loadNativeAd's argument order; nothing else is added.
 */
fun Fragment.showNative(container: ViewGroup, key: String) = loadNativeAd(container, key)
