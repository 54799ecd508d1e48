// Stand-ins for CameraView 2.7.2 orchestrator internals (CameraOrchestrator and its protected Job), which
// Kotlin can't reach in the served library: only the members the app's files call.
package orchestration

import com.google.android.gms.tasks.TaskCompletionSource
import engine.CameraLog
import java.util.concurrent.Callable

class QueuedTask(
    val name: String,
    val action: Callable<*>,
    val dispatchExceptions: Boolean
) {
    val completion = TaskCompletionSource<Any?>()
}

class TaskQueue(val callback: Callback) {
    class Callback(val camera: Any?)

    val lock = Any()
    val jobs = ArrayDeque<QueuedTask>()

    companion object {
        @JvmField
        val LOG = CameraLog("CameraOrchestrator")

        @JvmStatic
        fun remove(queue: TaskQueue, task: QueuedTask) {
            queue.jobs.remove(task)
        }
    }
}
