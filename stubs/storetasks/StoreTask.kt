// Stand-in for a Google datatransport internal (the merged store task that persists an event; stores nothing), which no registry serves: only the members the app's files call.
package storetasks

class StoreTask(val kind: Int, val scheduler: Any?, val context: Any?, val event: Any?)
