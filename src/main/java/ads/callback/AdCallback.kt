/*
 * A fun interface, so a Kotlin lambda can serve as the callback.
 */
package ads.callback

/** What the splash does once its ads are done: go on to the next screen. */
fun interface AdCallback {
    fun onNextAction()
}
