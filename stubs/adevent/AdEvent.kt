// Stand-in for a Chartboost SDK internal (an ad event passed to the AdMob adapter), which no registry serves: only the members the app's files call.
package adevent

class AdEvent
