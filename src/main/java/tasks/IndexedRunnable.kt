/*
 * Runs a step on the view chosen by index; any index other than 13 does nothing.
 */
package tasks

import app.camera.overlay.FilterPreviewView

/** A delayed step on an overlay view: index 13 runs its filter sequence. */
class IndexedRunnable(private val view: FilterPreviewView, private val index: Int) : Runnable {
    override fun run() {
        if (index == 13) view.runFilterSequence()
    }
}
