// Stand-in for a Facebook SDK internal utility (app name of a context; empty), which no registry serves: only the members the app's files call.
package com.facebook.internal

import android.content.Context

object F_2 {
    fun l(context: Context?): Any? = ""
}
