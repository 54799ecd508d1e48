// Stand-in for Firebase Remote Config (every key returns its default: the value set by setDefaultsAsync, else false, ""), which no registry serves: only the members the app's files call.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final java.util.Map<String, Object> defaults = new java.util.HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** The values keys take (the real one returns a Task; no caller reads it). */
    public void setDefaultsAsync(java.util.Map<String, Object> values) {
        defaults.putAll(values);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    public String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : value.toString();
    }
}
