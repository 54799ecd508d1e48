/*
 * getAndSet(false) claims the shared flag: if the success listener or an earlier failure already
 * took it, this returns; otherwise a fragment that is a ConsentListener gets the form error.
 */
package ads.bridge

import androidx.fragment.app.Fragment
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import consent.ConsentListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Failure of the Settings GDPR consent update (kind 16): tells the screen (a ConsentListener)
 * once, through [outState] which the success listener shares.
 */
class UpdateFailureHandler(
    val kind: Int,
    val outState: AtomicBoolean,
    val fragment: Fragment?
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        if (!outState.getAndSet(false)) return
        (fragment as? ConsentListener)?.onConsentFormError(formError)
    }
}
