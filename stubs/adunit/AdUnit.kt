// Stand-in for a Chartboost SDK internal (an ad), which no registry serves: only the members the app's files call.
package adunit

interface AdUnit
