/*
 * Runs once per request: outState is claimed by getAndSet(false), shared with
 * UpdateFailureHandler, and a fragment that is not a ConsentListener ends it there. fullState, the
 * shared consent state, is true only while the privacy options form is open.
 */
package ads.consent

import android.app.Activity
import androidx.fragment.app.Fragment
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import consent.ConsentListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Success of the Settings GDPR consent update: shows the privacy options form when required, then
 * tells the screen (a ConsentListener) once, through
 * [outState] which the failure handler shares, whether privacy options are still required.
 */
class AdLoadListener(
    val isConsentFormAvailable: Boolean,
    val fullState: AtomicBoolean,
    val activity: Activity,
    val fragment: Fragment?,
    val outState: AtomicBoolean,
    val fullLifecycleAtomic: AtomicBoolean,
    val onlyExitApp: Boolean
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        if (!outState.getAndSet(false)) return
        val listener = fragment as? ConsentListener ?: return
        // With privacy options required the UMP privacy options form opens first; the screen hears
        // back once it is closed.
        if (isConsentFormAvailable) {
            fullState.set(true)
            // A form error is reported first, and the privacy and dismissed calls still follow, so
            // the screen always hears onConsentDismissed.
            UserMessagingPlatform.showPrivacyOptionsForm(activity) { error ->
                if (error != null) listener.onConsentFormError(error)
                report(listener)
            }
        } else {
            report(listener)
        }
    }

    private fun report(listener: ConsentListener) {
        // Privacy status is read after the form closes, so it reflects choices just made.
        listener.onPrivacyOptionsChanged(ConsentManager.isPrivacyRequired(activity))
        fullState.set(false)
        listener.onConsentDismissed()
    }
}
