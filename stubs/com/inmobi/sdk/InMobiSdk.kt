// Stand-ins for the InMobi SDK entry point and its init listener (the internal init step does nothing), which no registry serves: only the members the app's files call.
package com.inmobi.sdk

import android.content.Context
import org.json.JSONObject

interface SdkInitializationListener

class InMobiSdk {
    companion object {
        fun a(context: Context?, listener: SdkInitializationListener?, accountId: String?, consent: JSONObject?) {
        }
    }
}
