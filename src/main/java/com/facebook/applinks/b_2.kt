package com.facebook.applinks

import androidx.fragment.app.Fragment
import extensions.logEvent
import links.FbLinkListener

/**
 * The app's own holder under a Facebook SDK package name (an R8-merged class). `b` is set once by
 * MainApplication.onCreate and read with `!!` by the ad loaders and DispatchTask, so it must stay
 * a plain settable static.
 */
object b_2 {
    @JvmField
    var b: FbLinkListener? = null

    /** Logs the analytics event [name] for [fragment] (the onboarding pages' "show_*" events). */
    @JvmStatic
    fun E(fragment: Fragment, name: String) = fragment.logEvent(name, null)
}
