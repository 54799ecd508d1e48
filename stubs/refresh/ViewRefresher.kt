// Stand-in for an SDK-internal view refresher (R8-renamed), which no registry serves: only the members the app's files call.
package refresh

fun interface ViewRefresher {
    fun refresh()
}
