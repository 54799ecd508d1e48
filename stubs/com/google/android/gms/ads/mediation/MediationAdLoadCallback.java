// Stand-in for Google Mobile Ads' mediation MediationAdLoadCallback, which no registry serves: only the members the app's files call.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    void onFailure(AdError adError);
}
