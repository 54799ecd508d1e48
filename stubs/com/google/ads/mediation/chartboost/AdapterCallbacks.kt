// Stand-ins for AdMob Chartboost mediation adapter internals (its SDK start callback d_2), which no registry serves: only the members the app's files call. Events are ignored.
package com.google.ads.mediation.chartboost

import adevent.AdEvent

open class d_2 {
    fun a(event: AdEvent?) {
    }
}
