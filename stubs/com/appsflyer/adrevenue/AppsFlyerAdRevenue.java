// Stand-in for AppsFlyer's ad-revenue connector AppsFlyerAdRevenue (does nothing here), which no registry serves: only the members the app's files call.
package com.appsflyer.adrevenue;

import android.app.Application;

public class AppsFlyerAdRevenue {
    /**
     * Does nothing here, where AppsFlyer's connector starts ad revenue reporting.
     */
    public static void initialize(AppsFlyerAdRevenue config) {
    }

    public static class Builder {
        public Builder(Application application) {
        }

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue();
        }
    }
}
