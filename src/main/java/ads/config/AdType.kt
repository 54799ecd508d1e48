/*
 * Matching lowercases first, so "Open" gives OPEN; null or any other value, such as "banner",
 * gives NONE.
 */
package ads.config

/** The kind of ad the "splash" placement shows (its "type": "interstitial" or "open"). */
enum class AdType {
    INTERSTITIAL,
    OPEN,
    NONE;

    companion object {
        @JvmStatic
        fun of(type: String?): AdType = when (type?.lowercase()) {
            "interstitial", "inter", "full" -> INTERSTITIAL
            "open", "app_open" -> OPEN
            else -> NONE
        }
    }
}
