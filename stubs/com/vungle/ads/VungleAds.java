// Stand-in for Vungle's VungleAds (init reports failure once; never initialized), which no registry serves: only the members the app's files call.
package com.vungle.ads;

import android.content.Context;

public class VungleAds {
    public enum WrapperFramework { admob }

    public static boolean isInitialized() {
        return false;
    }

    /**
     * Always calls onError; Vungle's SDK initializes and can call onSuccess.
     */
    public static void init(Context context, String appId, InitializationListener listener) {
        listener.onError(new VungleError(6, "SDK not available"));
    }

    public static void setIntegrationName(WrapperFramework framework, String version) {
    }
}
