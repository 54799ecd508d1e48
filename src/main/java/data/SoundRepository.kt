/*
 * Parses the sounds asset into Sound values on every call, with no cache.
 */
package data

import android.content.Context
import com.veltelix.pirates.face.delay.domain.model.filter.Sound

/**
 * The sounds list, shipped as the asset sounds.json (url, name, duration). A url is a path under
 * the sounds base the players prepend; the empty url is the "no sound" row.
 */
class SoundRepository(private val context: Context) {
    fun getSounds(): List<Sound> = context.readAssetList("sounds.json") {
        // url and name are required; a missing duration becomes the empty string.
        Sound(url = it.getString("url"), name = it.getString("name"), duration = it.optString("duration"))
    }
}
