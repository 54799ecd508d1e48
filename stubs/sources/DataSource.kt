// Stand-in for a library internal (an observable data source that SwitchProviderLambda wraps in an adapter and ads.bridge.TaskRunnable observes), which no registry serves under this shape: only the members the app's files call.
package sources

open class DataSource {
    open fun observe(observer: Any?) {}
}
