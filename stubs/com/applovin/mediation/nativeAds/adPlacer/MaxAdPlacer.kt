// Stand-in for AppLovin MAX's ad placer (places no ads), which no registry serves: only the members the app's files call.
package com.applovin.mediation.nativeAds.adPlacer

class MaxAdPlacer {
    companion object {
        fun b(placer: MaxAdPlacer?, position: Int, items: Collection<*>?) {
        }
    }
}
