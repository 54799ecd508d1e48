/*
 * Dispatches on actionId: 0 calls onDismiss, 1 calls onShow, and any other id calls loadAd unless
 * the controller is already loading.
 */
package ads.fullscreen

class ActionRunnable(@JvmField val target: InterstitialController, @JvmField val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> target.onDismiss()
            1 -> target.onShow()
            2 -> { if (!target.loading) target.loadAd() }
            else -> { if (!target.loading) target.loadAd() }
        }
    }
}
