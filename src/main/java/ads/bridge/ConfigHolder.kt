/*
 * The fields are public, start null and are filled by direct assignment; toAdConfig casts the
 * result of m.I to JSONObject before AdConfig.parse, so any other result type throws
 * ClassCastException.
 */
package ads.bridge

import com.facebook.appevents.m
import config.AdConfig
import config.BannerConfig
import org.json.JSONObject

/**
 * One half of the remote ad config as DispatchTask case 8 reads it (com.facebook.applinks.b_2.p):
 * [units] (unit key -> network units, from "ads_config_unit"), [placement] (banner settings) and
 * [placements] (placement key -> placement), both from "ads_config_placement". The maps keep the
 * JSON as plain maps and lists, so com.facebook.appevents.m.I writes them back as they were read.
 * The Int constructor is the empty form (every part null).
 */
class ConfigHolder(@Suppress("UNUSED_PARAMETER") defaults: Int) {
    @JvmField
    var units: Map<*, *>? = null

    @JvmField
    var placement: BannerConfig? = null

    @JvmField
    var placements: Map<*, *>? = null

    /** The config manager's form of the same parts. */
    fun toAdConfig(): AdConfig = AdConfig.parse(m.I(this) as JSONObject)
}
