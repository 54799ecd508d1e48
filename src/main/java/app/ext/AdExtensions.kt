package app.ext

import androidx.fragment.app.Fragment
import extensions.showInterstitial

/** The result preview's name for show-then-continue (see extensions/AdExtensions.kt). */
fun Fragment.runWithAdPlacement(key: String, action: Runnable) = showInterstitial(key, action)
