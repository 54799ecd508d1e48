// Stand-in for an SDK-internal observable (R8-renamed), which no registry serves: only the members the app's files call.
package observables

class ObservableSource {
    fun subscribe(observer: Any?) {}
}
