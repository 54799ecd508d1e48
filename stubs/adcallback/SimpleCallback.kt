// Stand-in for a Chartboost SDK internal (a simple ad callback), which no registry serves: only the members the app's files call.
package adcallback

open class SimpleCallback : AdCallback {
    open fun notifyEvent() {}
}
