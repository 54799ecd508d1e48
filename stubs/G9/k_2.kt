// Stand-in for an ad SDK internal (Chartboost-shaped preference store), which no registry serves: only the members the app's files call.
package G9

class k_2(val preferences: Any?, val tracker: Any?)
