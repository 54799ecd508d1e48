package com.facebook.applinks

import ads.bridge.ConfigHolder
import config.BannerConfig
import androidx.fragment.app.Fragment
import extensions.logEvent
import links.FbLinkListener
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's own holder under a Facebook SDK package name. `b` is set once by
 * MainApplication.onCreate and read with `!!` by the ad loaders and DispatchTask, so it must stay
 * a plain settable static.
 */
object b_2 {
    @JvmField
    var b: FbLinkListener? = null

    /**
     * Parses one remote ad config JSON ({"units": ...} or {"placement": ..., "placements": ...});
     * parts the JSON lacks stay null.
     */
    @JvmStatic
    fun p(json: JSONObject): ConfigHolder = ConfigHolder(7).apply {
        units = json.optJSONObject("units")?.let(::plain) as Map<*, *>?
        placement = json.optJSONObject("placement")?.let(BannerConfig::parse)
        placements = json.optJSONObject("placements")?.let(::plain) as Map<*, *>?
    }

    private fun plain(value: Any?): Any? = when (value) {
        is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
        is JSONArray -> (0 until value.length()).map { plain(value.get(it)) }
        JSONObject.NULL -> null
        else -> value
    }

    /** Logs the analytics event [name] for [fragment] (the onboarding pages' "show_*" events). */
    @JvmStatic
    fun E(fragment: Fragment, name: String) = fragment.logEvent(name, null)
}
