// Stand-in for an SDK-internal delayed call (R8-renamed), which no registry serves: only the members the app's files call.
package deferred

fun interface DelayedCall {
    fun fire()
}
