// Stand-in for a Chartboost SDK internal (an ad event with its ad and code), which no registry serves: only the members the app's files call.
package adinfo

import adunit.AdUnit

class AdEventData(val ad: AdUnit, val code: Int)
