// Stand-in for a library's merged deferred task (media3's "audio track released" notice, posted by the audio sink), which no registry serves under this name: only the members the app's files call. Runs nothing.
package ads.bridge

class DeferredTask(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
    }
}
