/*
 * Reads the whole asset as text, closing the reader, then parses it as a top-level array and maps
 * its objects in order; a missing asset or a non-object element throws.
 */
package data

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads a JSON array shipped in the app's assets and maps each object.
 */
internal fun <T> Context.readAssetList(name: String, map: (JSONObject) -> T): List<T> {
    val array = JSONArray(assets.open(name).bufferedReader().use { it.readText() })
    return List(array.length()) { map(array.getJSONObject(it)) }
}
