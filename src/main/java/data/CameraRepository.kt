/*
 * Serves three lists from one object under three source interfaces: filters parsed from an asset,
 * previews from a FilterPreviewRepository built once, and sounds delegated to SoundRepository.
 */
package data

import android.content.Context
import app.data.FilterPreviewRepository
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import com.veltelix.pirates.face.delay.domain.model.filter.Filter
import com.veltelix.pirates.face.delay.domain.model.filter.FilterType
import com.veltelix.pirates.face.delay.domain.model.filter.Sound

/**
 * The camera's data: the filters of the asset camera_filters.json (each with its FilterType), the
 * previews the home grid lists (a preview names its filter and sound) and the sounds list.
 */
class CameraRepository(
    private val context: Context,
    private val sounds: SoundRepository
) : u3.CameraDataSource, r3.PreviewSoundSource, CacheRepository {

    /**
     * The asset is reread and parsed on every call; valueOf throws IllegalArgumentException for a
     * type text that names no FilterType constant.
     */
    override fun fetch(): List<Filter> = context.readAssetList("camera_filters.json") {
        Filter(
            id = it.getString("id"),
            name = it.getString("name"),
            thumbnail = it.getString("thumbnail"),
            type = FilterType.valueOf(it.getString("type"))
        )
    }

    private val previews = FilterPreviewRepository(context)

    override fun getPreviews(): List<FilterPreview> = previews.allPreviews()

    override fun getSounds(): List<Sound> = sounds.getSounds()
}
