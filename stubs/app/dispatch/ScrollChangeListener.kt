// Stand-in for an SDK-internal merged holder (R8: kind + two values; IAB OM SDK video config in
// AdSessionFactory, a scroll-finished listener in ads.bridge.TaskRunnable), which no registry serves: only
// the members the app's files call.
package app.dispatch

class ScrollChangeListener(val kind: Int, val first: Any?, val second: Any?)
