// Stand-in for the Facebook SDK's internal holder of the application context (none here), which no registry serves: only the members the app's files call.
package com.facebook

import android.content.Context

object p_2 {
    fun a(): Context? = null
}
