// Stand-in for a Chartboost SDK internal (the loaded event of an ad), which no registry serves: only the members the app's files call.
package adevents

import adunits.AdUnit

class AdLoadedEvent(val ad: AdUnit)
