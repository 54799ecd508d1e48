package app.data

/** The no-internet retry's name for the Remote Config wrapper (see config.RemoteConfigManager). */
typealias RemoteConfigRepository = config.RemoteConfigManager
