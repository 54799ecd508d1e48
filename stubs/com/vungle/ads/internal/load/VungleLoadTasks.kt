// Stand-ins for Vungle SDK internals (asset download and load tasks run from the merged switch classes; each does nothing), which no registry serves: only the members the app's files call.
package com.vungle.ads.internal.load

import com.vungle.ads.internal.downloader.i_2
import com.vungle.ads.internal.downloader.k_2
import com.vungle.ads.internal.executor.e_2
import com.vungle.ads.internal.util.m
import java.io.File

class c_2 {
    class c {
        companion object {
            fun a(file: File?, source: c?, request: i_2?, loader: c_2?) {
            }
        }
    }
}

class f_2

class g_2 {
    companion object {
        fun a(source: f_2?, pathProvider: m?, downloader: k_2?, executor: e_2?) {
        }
    }
}
