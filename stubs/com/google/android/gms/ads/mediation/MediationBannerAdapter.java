// Stand-in for Google Mobile Ads' MediationBannerAdapter, which no registry serves: only the members the app's files call.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdapter {
}
