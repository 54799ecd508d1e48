// Stand-ins for myTracker SDK internals (tasks run from the merged switch classes; each does nothing), which no registry serves: only the members the app's files call.
package com.my.tracker.obfuscated

import android.content.Context

class a1_2

class p_2

class w0_2

class c0 {
    companion object {
        fun b(context: Context?, source: a1_2?, config: p_2?, listener: w0_2?) {
        }
    }
}

class t_2 {
    class b_2

    companion object {
        fun c(items: ArrayList<*>?, key: String?, listener: b_2?, context: Context?) {
        }
    }
}
