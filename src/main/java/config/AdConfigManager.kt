/*
 * Keeps one AdConfig in memory and in preferences. The constructor restores the last saved copy,
 * while fill replaces it with parts parsed from two JSON texts and saves it again. enabledUnit
 * resolves a placement key to its unit key and then to the first enabled network unit. The model
 * classes below parse from JSON with fixed defaults and write back under the same keys, so a saved
 * config reads back with the same parts.
 */
package config

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The app's ad configuration, one shared instance under four names (ads.config.AdConfigManager,
 * adconfig.AdConfigManager and manager.AdManager are aliases of this class).
 *
 * It is filled from two Remote Config keys: "ads_config_unit" holds {"units": {unitKey: [unit, ...]}}
 * and "ads_config_placement" holds {"placement": banner, "placements": {placementKey: placement},
 * "extras": {name: placement}}. Until both parts are present the manager is not ready, so every
 * preload and show takes its "not enabled" exit and runs its continuation.
 */
class AdConfigManager(context: Context) {
    /**
     * The application context is kept so the shared instance does not hold on to an activity; the
     * passed context is the fallback when it is null.
     */
    @JvmField
    val context: Context = context.applicationContext ?: context

    /** The "AppAdsConfig" preferences, where the last filled config is kept under "ad_manager". */
    @JvmField
    val preferences: Lazy<SharedPreferences> = lazy {
        // The first read happens while config is initialised, so the preferences file is opened
        // during construction.
        this.context.getSharedPreferences("AppAdsConfig", Context.MODE_PRIVATE)
    }

    /** The current config; null until filled (from Remote Config or the saved copy). */
    @JvmField
    var config: AdConfig? = preferences.value.getString("ad_manager", null)?.let {
        try {
            AdConfig.parse(JSONObject(it))
        } catch (e: JSONException) {
            null
        }
    }

    /**
     * session, session() and getConfig() all return the config field itself.
     */
    val session: AdConfig?
        get() = config

    fun session(): AdConfig? = config

    fun getConfig(): AdConfig? = config

    /** True once both the unit lists and the placements are known. */
    val isReady: Boolean
        get() = config?.let { it.units != null && it.unitLists != null } ?: false

    /**
     * isEnabled and isLoaded both just mirror isReady.
     */
    fun isEnabled(): Boolean = isReady

    /**
     * The first enabled network unit of [placementKey], or null when the config is not ready or
     * the placement is unknown, disabled or has no enabled unit.
     */
    fun enabledUnit(placementKey: String): UnitConfig? {
        if (!isReady) return null
        // config is read into a local because it is a mutable var, which Kotlin cannot smart-cast
        // across the checks below.
        val session = config ?: return null
        val placement = session.units?.get(placementKey)?.takeIf { it.enabled } ?: return null
        // Take placement full_save as {enabled: true, unitId: "inter"} and unit list inter as
        // [{enabled: false}, {enabled: true}]: the result is the second unit. If full_save is
        // disabled or inter is missing, the result is null.
        return placement.unitKey?.let { session.unitLists?.get(it) }?.firstOrNull { it.enabled }
    }

    fun isLoaded(): Boolean = isReady

    /**
     * Replaces the config with the two JSON texts read from Remote Config. A blank or malformed
     * text leaves its part null: units come only from [unitJson], the banner settings, placements
     * and extras only from [placementJson]. The result is saved to the preferences.
     */
    fun fill(unitJson: String?, placementJson: String?) {
        // Each text is parsed as a whole config and only its relevant parts are kept. Placements
        // written in the unit text, or units in the placement text, are ignored.
        val unitPart = parseOrNull(unitJson)
        val placementPart = parseOrNull(placementJson)
        val filled = AdConfig(
            units = placementPart?.units,
            unitLists = unitPart?.unitLists,
            banner = placementPart?.banner,
            extras = placementPart?.extras
        )
        // Even when both texts are blank the config is replaced, by one with every part null, so
        // isReady turns false and that empty config is saved.
        config = filled
        // commit writes synchronously, so the saved copy is on disk before fill returns.
        preferences.value.edit().putString("ad_manager", filled.toJson().toString()).commit()
    }

    private fun parseOrNull(json: String?): AdConfig? {
        // Blank text returns null without logging; only malformed JSON prints a stack trace.
        if (json.isNullOrBlank()) return null
        return try {
            AdConfig.parse(JSONObject(json))
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        @JvmField
        var instance: AdConfigManager? = null

        @JvmStatic
        fun getInstance(context: Context): AdConfigManager {
            // The first caller's context creates the instance; later calls get it back whatever
            // context they pass.
            if (instance == null) {
                instance = AdConfigManager(context)
            }
            return instance!!
        }
    }
}

/**
 * One ad config. [units] maps a placement key (full_save, native_home_1 ...) to its placement;
 * [unitLists] maps a unit key to the network units tried in order for it.
 */
class AdConfig(
    @JvmField val units: Map<String, PlacementConfig>?,
    @JvmField val unitLists: Map<String, List<UnitConfig>>?,
    @JvmField val banner: BannerConfig?,
    @JvmField val extras: Map<String, PlacementConfig>?
) {
    // The names the splash preload uses for the same parts.
    val placements: Map<String, PlacementConfig>? get() = units
    val adCollections: Map<String, List<UnitConfig>>? get() = unitLists
    val bannerConfig: BannerConfig? get() = banner

    /**
     * Missing parts are left out rather than written, so they parse back as null.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        unitLists?.let { lists ->
            val obj = JSONObject()
            // Lists are written in their stored order, so the first enabled unit stays first after
            // a reload.
            for ((key, list) in lists) obj.put(key, JSONArray(list.map { it.toJson() }))
            json.put("units", obj)
        }
        banner?.let { json.put("placement", it.toJson()) }
        units?.let { json.put("placements", placementsJson(it)) }
        extras?.let { json.put("extras", placementsJson(it)) }
        return json
    }

    private fun placementsJson(map: Map<String, PlacementConfig>): JSONObject {
        val obj = JSONObject()
        for ((key, placement) in map) obj.put(key, placement.toJson())
        return obj
    }

    companion object {
        @JvmStatic
        fun parse(json: JSONObject): AdConfig {
            // A unit key whose value is not an array becomes an empty list. An element that is not
            // an object makes getJSONObject throw JSONException, which the callers catch.
            val unitLists = json.optJSONObject("units")?.let { obj ->
                obj.keys().asSequence().associateWith { key ->
                    val array = obj.optJSONArray(key) ?: JSONArray()
                    (0 until array.length()).map { UnitConfig.parse(array.getJSONObject(it)) }
                }
            }
            return AdConfig(
                units = json.optJSONObject("placements")?.let(::parsePlacements),
                unitLists = unitLists,
                banner = json.optJSONObject("placement")?.let(BannerConfig::parse),
                extras = json.optJSONObject("extras")?.let(::parsePlacements)
            )
        }

        /**
         * A placement value that is not an object throws JSONException the same way.
         */
        private fun parsePlacements(obj: JSONObject): Map<String, PlacementConfig> =
            obj.keys().asSequence().associateWith { PlacementConfig.parse(obj.getJSONObject(it)) }
    }
}

/** A placement: whether it shows, the unit key it loads, its backup native and show timing. */
class PlacementConfig(
    @JvmField val enabled: Boolean,
    @JvmField val unitKey: String?,
    @JvmField val backupKey: String?,
    @JvmField val delaySeconds: Int,
    @JvmField val skipFirst: Boolean,
    @JvmField val type: String?
) {
    val unitId: String? get() = unitKey

    /**
     * The unit key is written as "unitId", the key parse reads. JSONObject.put with a null value
     * removes the key, so null strings are left out and read back as "", then null.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("enabled", enabled)
        .put("unitId", unitKey)
        .put("backupKey", backupKey)
        .put("delaySeconds", delaySeconds)
        .put("skipFirst", skipFirst)
        .put("type", type)

    companion object {
        // Missing keys give a disabled placement with delaySeconds 1 and skipFirst false. Empty
        // strings become null, so {} parses to enabled false and unitKey null.
        @JvmStatic
        fun parse(json: JSONObject) = PlacementConfig(
            json.optBoolean("enabled", false),
            json.optString("unitId").ifEmpty { null },
            json.optString("backupKey").ifEmpty { null },
            json.optInt("delaySeconds", 1),
            json.optBoolean("skipFirst", false),
            json.optString("type").ifEmpty { null }
        )
    }
}

/** One network unit of a unit key ("admob" or "mintegral"). */
class UnitConfig(
    @JvmField val enabled: Boolean,
    @JvmField val network: String,
    @JvmField val unitId: String,
    @JvmField val appId: String?
) {
    fun toJson(): JSONObject = JSONObject()
        .put("enabled", enabled)
        .put("network", network)
        .put("unitId", unitId)
        .put("appId", appId)

    companion object {
        // Only appId turns empty into null; a missing network or unitId stays the empty string.
        @JvmStatic
        fun parse(json: JSONObject) = UnitConfig(
            json.optBoolean("enabled", false),
            json.optString("network"),
            json.optString("unitId"),
            json.optString("appId").ifEmpty { null }
        )
    }
}

/** Banner settings: the minimum seconds between fullscreen shows and whether banners preload. */
class BannerConfig(@JvmField val intervalSeconds: Int, @JvmField val preloadEnabled: Boolean) {
    fun toJson(): JSONObject = JSONObject()
        .put("intervalSeconds", intervalSeconds)
        .put("preloadEnabled", preloadEnabled)

    companion object {
        // Missing keys give 30 seconds and preload off.
        @JvmStatic
        fun parse(json: JSONObject) = BannerConfig(
            json.optInt("intervalSeconds", 30),
            json.optBoolean("preloadEnabled", false)
        )
    }
}
