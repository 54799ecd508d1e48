// Stand-in for a library-internal posted result step (R8-merged; kind + callback + value: androidx.core's
// RequestExecutor reply, CameraView's job completion), which no registry serves as such: only the members the
// app's files call.
package app.future

class MainThreadPoster(val kind: Int, val callback: Any?, val value: Any?) : Runnable {
    override fun run() {}
}
