// Stand-ins for ironSource SDK internals (a task run from the merged switch classes; does nothing), which no registry serves: only the members the app's files call.
package com.ironsource

import android.content.Context

class hq

class iq

class oq {
    companion object {
        fun i(context: Context?, source: hq?, listener: iq?, appContext: Context?) {
        }
    }
}
