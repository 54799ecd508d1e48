/*
 * Callbacks a screen implements to follow the consent form's loading, errors, privacy-options
 * requirement, status and dismissal.
 */
package consent

import com.google.android.ump.FormError

/** A screen that hears the consent form's state. */
interface ConsentListener {
    fun onConsentFormLoaded()

    fun onConsentFormError(error: FormError)

    fun onPrivacyOptionsChanged(isRequired: Boolean)

    fun onConsentStatusChanged(statusCode: Int, totalConsents: Int)

    fun onConsentDismissed()
}
