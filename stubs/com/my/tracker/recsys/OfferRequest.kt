// Stand-in for myTracker's offer request (nothing is requested or delivered), which no registry serves: only the members the app's files call.
package com.my.tracker.recsys

class OfferRequest {
    interface OnCompleteListener

    companion object {
        fun b(listener: OnCompleteListener?, request: OfferRequest?, offers: List<*>?, error: String?) {
        }
    }
}
