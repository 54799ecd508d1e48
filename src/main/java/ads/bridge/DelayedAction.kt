/*
 * The atomic compareAndSet lets only the first of racing runs call onNextAction; every later run
 * returns without effect.
 */
package ads.bridge

import ads.callback.AdCallback
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The splash's way on (kind 5): runs [callback] the first time it is run, whichever splash path
 * (ad closed, ad failed, no splash ad) gets there first.
 */
class DelayedAction(val callback: AdCallback, val kind: Int) : Runnable {
    private val done = AtomicBoolean(false)

    override fun run() {
        if (done.compareAndSet(false, true)) callback.onNextAction()
    }
}
