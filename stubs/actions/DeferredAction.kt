// Stand-in for an SDK-internal deferred action (R8-renamed), which no registry serves: only the members the app's files call.
package actions

fun interface DeferredAction {
    fun run()
}
