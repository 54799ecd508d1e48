/*
 * Reads the bundled previews asset once and serves it by category. The lazy map is built by read
 * on first access. fetchPreviews and allPreviews read from it, and fetchFilters wraps the same
 * lookup in a Result.
 */
package app.data

import android.content.Context
import com.veltelix.pirates.face.delay.domain.model.Category
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import org.json.JSONArray

/**
 * The filter previews that ship with the app: the asset [ASSET] is a JSON array of previews, each
 * with its category and the FilterPreview fields under their JSON names. Read once, on first use.
 */
open class FilterPreviewRepository(private val context: Context) : FilterRepository {

    /**
     * lazy is synchronized by default, so concurrent first calls parse the asset once. A read that
     * throws is not cached and runs again on the next access.
     */
    private val previews: Map<Category, List<FilterPreview>> by lazy { read() }

    /** The previews of [category] in asset order; none for a category the asset lacks. */
    fun fetchPreviews(category: Category): List<FilterPreview> = previews[category].orEmpty()

    /** Every preview, whatever its category. */
    fun allPreviews(): List<FilterPreview> = previews.values.flatten()

    /**
     * runCatching turns a failed asset read or parse into a failure Result instead of a throw.
     */
    override fun fetchFilters(category: Category): Result<List<FilterPreview>> =
        runCatching { fetchPreviews(category) }

    private fun read(): Map<Category, List<FilterPreview>> {
        val text = context.assets.open(ASSET).bufferedReader().use { it.readText() }
        val array = JSONArray(text)
        // Category.valueOf throws for a name the enum lacks, so one unknown category fails the
        // whole read.
        return (0 until array.length()).map { array.getJSONObject(it) }.groupBy(
            { Category.valueOf(it.getString("category")) },
            {
                // The opt getters do not throw for a missing key: id falls back to 0 and each
                // string to empty.
                FilterPreview(
                    id = it.optInt("id"),
                    filterId = it.optString("filter_id"),
                    videoUrl = it.optString("url_video"),
                    thumbnailUrl = it.optString("url_thumb"),
                    sound = it.optString("sound"),
                    caption = it.optString("caption"),
                    credit = it.optString("credit"),
                    hashtag = it.optString("hashtag"),
                    heart = it.optString("heart"),
                    tracking = it.optString("tracking"),
                )
            },
        )
    }

    companion object {
        const val ASSET = "filter_previews.json"
    }
}
