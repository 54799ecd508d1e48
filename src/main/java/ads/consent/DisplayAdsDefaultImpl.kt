/*
 * fullState is an AtomicBoolean so the consent listeners can share and flip one flag; instance
 * starts null until a holder is stored in it.
 */
package ads.consent

import android.app.Activity
import java.util.concurrent.atomic.AtomicBoolean

/** Consent state kept across the Settings GDPR requests: [fullState] is true while a form is up. */
class DisplayAdsDefaultImpl(activity: Activity) {
    @JvmField
    val fullState = AtomicBoolean(false)

    companion object {
        @JvmField
        var instance: DisplayAdsDefaultImpl? = null
    }
}
