/*
 * A single-method interface, so a Kotlin lambda can implement it.
 */
package consent

import com.google.android.ump.FormError

/** Hears a consent form that could not be loaded or shown. */
fun interface ConsentFormCallback {
    fun onFailure(error: FormError)
}
