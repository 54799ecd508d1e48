package com.veltelix.pirates.face.delay.domain.model

import com.squareup.moshi.Json

/**
 * Every field has a default, so a record lacking any key still builds; id has no Json name.
 */
data class FilterPreview(
    val id: Int = 0,
    @Json(name = "filter_id") val filterId: String =  "",
    @Json(name = "url_video") val videoUrl: String = "",
    @Json(name = "url_thumb") val thumbnailUrl: String = "",
    @Json(name = "sound") val sound: String = "",
    @Json(name = "caption") val caption: String = "",
    @Json(name = "credit") val credit: String = "",
    @Json(name = "hashtag") val hashtag: String = "",
    @Json(name = "heart") val heart: String = "",
    @Json(name = "tracking") val tracking: String = "",
)
