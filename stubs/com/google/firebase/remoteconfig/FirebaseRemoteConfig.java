// Stand-in for Firebase Remote Config (every key returns its default: false, "", unless the run gives it), which no registry serves: only the members the app's files call.
// A run may give a key's value as the system property remoteconfig.KEY (e.g. -Dremoteconfig.language=true).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        // Only "true" counts; Remote Config also takes 1, yes, on.
        return Boolean.parseBoolean(getString(key));
    }

    public String getString(String key) {
        return System.getProperty("remoteconfig." + key, "");
    }
}
