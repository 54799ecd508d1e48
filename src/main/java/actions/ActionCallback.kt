/*
 * The compareAndSet from false to true lets only one caller, across threads, reach action.
 */
package actions

import java.util.concurrent.atomic.AtomicBoolean

/** Runs [action] the first time it is run and never again. */
class ActionCallback(private val action: Runnable) : Runnable {
    private val done = AtomicBoolean(false)

    override fun run() {
        if (done.compareAndSet(false, true)) action.run()
    }
}
