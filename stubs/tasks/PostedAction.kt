// Stand-in for a library-internal posted step (R8-merged; kind + two values, e.g. androidx.core ActivityRecreator's callbacks), which Kotlin can't reach in the served library: only the members the app's files call.
package tasks

class PostedAction(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {}
}
