package manager

/** The interstitial show path's name for the one ad config manager (see config.AdConfigManager). */
typealias AdManager = config.AdConfigManager
