// Stand-in for AppsFlyer's AppsFlyerLib (attribution does nothing here), which no registry serves: only the members the app's files call.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        return this;
    }

    /**
     * Sends nothing here, where AppsFlyer starts the SDK and later reports conversion data to the
     * listener given to init.
     */
    public void start(Context context) {
    }

    public void setDebugLog(boolean enabled) {
    }
}
