// Stand-ins for InMobi SDK internals (placement, config, asset and init tasks run from the merged switch classes; each does nothing), which no registry serves: only the members the app's files call.
package com.inmobi.media

import android.content.Context
import com.inmobi.commons.core.configs.AdConfig
import org.json.JSONObject

class S9_2

class q1_2 {
    companion object {
        fun a(source: q1_2?, placement: S9_2?, code: Int) {
        }
    }
}

class Q5_2

class X5_2 {
    companion object {
        fun a(source: X5_2?, context: Context?, url: String?, listener: Q5_2?) {
        }
    }
}

class h_2

class gc

class A4_2

class fc_2 {
    companion object {
        fun b(source: h_2?, config: AdConfig?, request: gc?, listener: A4_2?) {
        }
    }
}

class m7_2 {
    companion object {
        fun a(key: String?, source: m7_2?, payload: JSONObject?, value: String?) {
        }
    }
}
