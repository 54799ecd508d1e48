// Stand-in for a media3 internal (AsynchronousMediaCodecCallback's flush bookkeeping, package-private in the served library): only the members the app's files call.
package codec

class FlushTracker {
    val lock = Any()
    var shutDown = false
    var pendingFlushCount = 0L
    var pendingException: IllegalStateException? = null

    /**
     * Empty here, where media3 lowers pendingFlushCount and, once it reaches zero, drops the
     * queued buffers and formats.
     */
    fun onFlushCompleted() {}
}
