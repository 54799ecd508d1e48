/*
 * resolve lowercases the name, so "AdMob" gives ADMOB; null or unknown names give OTHER.
 */
package ads.fullscreen

import config.PlacementConfig

/** The ad networks a unit can name; only ADMOB and MINTEGRAL load fullscreen ads. */
enum class AdNetwork {
    ADMOB,
    MINTEGRAL,
    OTHER;

    companion object {
        @JvmStatic
        fun resolve(network: String?): AdNetwork = when (network?.lowercase()) {
            "admob" -> ADMOB
            "mintegral" -> MINTEGRAL
            else -> OTHER
        }
    }
}

/** The placement used when a unit has no config of its own: disabled. */
object DefaultConfigHolder {
    @JvmField
    val DEFAULT_UNIT_HB = PlacementConfig(false, null, null, 1, false, null)
}

/** Unit ids whose loads are refused (none unless added). */
class MintegralBlockedUnits {
    /**
     * The set is private, starts empty and no member here adds to it, so isBlocked returns false
     * for every id.
     */
    private val blocked = HashSet<String>()

    fun isBlocked(unitId: String): Boolean = unitId in blocked

    companion object {
        /**
         * Starts as a ready object, not null.
         */
        @JvmField
        var instance: MintegralBlockedUnits? = MintegralBlockedUnits()
    }
}
