package com.facebook.applinks

import links.FbLinkListener

/**
 * The app's own holder under a Facebook SDK package name (an R8-merged class). `b` is set once by
 * MainApplication.onCreate and read with `!!` by the ad loaders and DispatchTask, so it must stay
 * a plain settable static.
 */
object b_2 {
    @JvmField
    var b: FbLinkListener? = null
}
