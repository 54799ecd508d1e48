/*
 * Both functions read the UMP ConsentInformation for the activity; requestConsent is the one that
 * refreshes it, and isPrivacyRequired reflects its last update.
 */
package ads.consent

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/** UMP consent: the start-up update request and the privacy-options state. */
object ConsentManager {
    /** True when UMP says the privacy options form must be offered. */
    @JvmStatic
    fun isPrivacyRequired(activity: Activity): Boolean =
        UserMessagingPlatform.getConsentInformation(activity).privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /** Requests a consent info update; [next] runs once, after success or failure. */
    @JvmStatic
    fun requestConsent(activity: Activity, next: Runnable) {
        // No debug geography is forced, and users are not marked as under the age of consent.
        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(null)
            .setTagForUnderAgeOfConsent(false)
            .build()
        // Wrapping next in ActionCallback makes it run once even if both UMP listeners fire; a
        // failed update still lets the app go on.
        val once = actions.ActionCallback(next)
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(
            activity,
            params,
            { once.run() },
            { error ->
                android.util.Log.d("Consent", "update failed: ${error.message}")
                once.run()
            }
        )
    }
}
