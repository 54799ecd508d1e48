/*
 * Reads values from the FirebaseRemoteConfig singleton on every access and keeps no state of its
 * own.
 */
package config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Thin wrapper over Firebase Remote Config, also named app.data.RemoteConfigRepository. Keys
 * missing remotely read as Firebase's defaults (false, "").
 */
class RemoteConfigManager {
    val remoteConfig: FirebaseRemoteConfig
        get() = FirebaseRemoteConfig.getInstance()

    fun remoteConfig(): FirebaseRemoteConfig = remoteConfig

    /** Whether Settings lists the Language row ("language"); null when the key is unset. */
    val language: Boolean?
        get() = remoteConfig.getString("language").toBooleanStrictOrNull()

    /** Fills the shared ad config manager from "ads_config_unit" and "ads_config_placement". */
    fun fillAdConfig(manager: AdConfigManager) {
        // Both strings are passed even when empty; fill treats blank text as a missing part.
        manager.fill(remoteConfig.getString("ads_config_unit"), remoteConfig.getString("ads_config_placement"))
    }
}

/**
 * Builds a new wrapper on each call, which is cheap since it holds nothing.
 */
fun remoteConfig(): RemoteConfigManager = RemoteConfigManager()
