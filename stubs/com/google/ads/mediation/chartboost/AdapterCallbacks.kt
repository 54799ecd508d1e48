// Stand-ins for AdMob Chartboost mediation adapter internals (its ad callback k_2, its SDK start callback d_2), which no registry serves: only the members the app's files call. Events are ignored.
package com.google.ads.mediation.chartboost

import adcallback.AdCallback
import adevent.AdEvent
import adinfo.AdEventData

open class k_2 : AdCallback {
    fun g(event: AdEventData) {
    }
}

open class d_2 {
    fun a(event: AdEvent?) {
    }
}
