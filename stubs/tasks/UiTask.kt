// Stand-in for an SDK-internal UI-thread task (R8-merged; handler + kind), which no registry serves: only the members the app's files call.
package tasks

class UiTask(val handler: Any?, val kind: Int) : Runnable {
    override fun run() {}
}
