// Stand-in for a Firebase common internal (SequentialExecutor's next-task step), which no registry here serves: only the members the app's files call.
package work

class SerialRunner {
    fun scheduleNext() {}
}
