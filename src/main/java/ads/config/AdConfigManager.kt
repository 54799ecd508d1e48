/*
 * Aliases only; AdUnitConfig here is the config package's PlacementConfig under another name.
 */
package ads.config

/** The splash preload's names for the one ad config manager and its parts (see config.AdConfigManager). */
typealias AdConfigManager = config.AdConfigManager

typealias AdUnitConfig = config.PlacementConfig

typealias BannerConfig = config.BannerConfig
