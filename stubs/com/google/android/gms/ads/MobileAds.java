// Stand-in for Google Mobile Ads' MobileAds, which no registry serves: only the members the app's files call.
package com.google.android.gms.ads;

public class MobileAds {
    private static final RequestConfiguration CONFIGURATION = new RequestConfiguration();

    /**
     * Always returns the same default here, where the library returns what setRequestConfiguration
     * last stored.
     */
    public static RequestConfiguration getRequestConfiguration() {
        return CONFIGURATION;
    }
}
