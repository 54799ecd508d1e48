/*
 * These aliases lend this package the config types without adding any behavior.
 */
package adconfig

/** The remote-config fill's names for the one ad config manager (see config.AdConfigManager). */
typealias AdConfigManager = config.AdConfigManager

typealias BannerConfig = config.BannerConfig
