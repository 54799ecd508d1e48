// Stand-in for UMP's ConsentForm, which no registry serves: only the dismissal callback the app passes to showPrivacyOptionsForm.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
