// Stand-in for Vungle's VunglePrivacySettings, which no registry serves: only the members the app's files call.
package com.vungle.ads;

public class VunglePrivacySettings {
    /**
     * Stores nothing; Vungle's SDK records the COPPA flag.
     */
    public static void setCOPPAStatus(boolean isUserCoppa) {
    }
}
