/*
 * Forwards one run to the callback's onNextAction; what run does does not depend on kind.
 */
package uitasks

import ads.callback.AdCallback

/**
 * Posted on the UI thread once the remote ad config is filled (DispatchTask case 8, kind 7): runs
 * the waiting callback's next action once; a null callback does nothing.
 */
class UiCallbackTask(private val callback: AdCallback?, private val kind: Int) : Runnable {
    override fun run() {
        callback?.onNextAction()
    }
}
