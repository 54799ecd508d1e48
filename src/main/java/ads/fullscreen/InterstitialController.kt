/*
 * A contract of three callbacks and a busy flag, implemented here by OpenAdController.
 */
package ads.fullscreen

/** A fullscreen ad holder driven by ActionRunnable: 0 dismiss, 1 show, else load. */
interface InterstitialController {
    val loading: Boolean

    fun onDismiss()

    fun onShow()

    fun loadAd()
}
