// Stand-in for a Chartboost SDK internal (a show/load error), which no registry serves: only the members the app's files call.
package adresults

class AdResultError
