// Stand-in for a Chartboost SDK internal (an ad's show/load/click callback), which no registry serves: only the members the app's files call.
package adcallbacks

import adevents.AdLoadedEvent
import adresults.AdResultError
import sdkerrors.SdkError

interface AdUnitCallback {
    fun onAdShown(error: AdResultError?)

    fun onAdLoaded(event: AdLoadedEvent, error: AdResultError?)

    fun onAdClicked(error: SdkError?)
}
