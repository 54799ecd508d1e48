package callbacks

/**
 * End-of-preload callback whose result nobody waits for (the backup native warm-up of the
 * interstitial show path, kind 13): it does nothing.
 */
class ProcessorCallback(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
    }
}
