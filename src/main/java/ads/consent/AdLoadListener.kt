package ads.consent

import android.app.Activity
import androidx.fragment.app.Fragment
import com.google.android.ump.ConsentInformation
import consent.ConsentListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Success of the Settings GDPR consent update: tells the screen (a ConsentListener) once, through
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
        listener.onPrivacyOptionsChanged(ConsentManager.isPrivacyRequired(activity))
        fullState.set(false)
        listener.onConsentDismissed()
    }
}
