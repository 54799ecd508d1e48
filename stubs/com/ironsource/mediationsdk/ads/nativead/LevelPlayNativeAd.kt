// Stand-ins for ironSource LevelPlay native ad types (shows nothing), which no registry serves: only the members the app's files call.
package com.ironsource.mediationsdk.ads.nativead

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

class AdapterNativeAdData

class LevelPlayNativeAd {
    companion object {
        fun b(ad: LevelPlayNativeAd?, data: AdapterNativeAdData?, binder: AdapterNativeAdViewBinder?, info: AdInfo?) {
        }
    }
}
