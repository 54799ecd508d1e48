// Stand-in for ironSource's native ad adapter (loads nothing), which no registry serves: only the members the app's files call.
package com.ironsource.adapters.ironsource.nativeAd

import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import org.json.JSONObject

class IronSourceNativeAdAdapter {
    companion object {
        fun a(adapter: IronSourceNativeAdAdapter?, config: JSONObject?, listener: NativeAdSmashListener?, adUnitId: String?) {
        }
    }
}
