package com.veltelix.pirates.face.delay.domain.model

import com.squareup.moshi.Json as i_2

/**
 * Every field has a default, so a record lacking any key still builds; id has no i_2 name.
 */
data class FilterPreview(
    val id: Int = 0,
    @i_2(name = "filter_id") val filterId: String =  "",
    @i_2(name = "url_video") val videoUrl: String = "",
    @i_2(name = "url_thumb") val thumbnailUrl: String = "",
    @i_2(name = "sound") val sound: String = "",
    @i_2(name = "caption") val caption: String = "",
    @i_2(name = "credit") val credit: String = "",
    @i_2(name = "hashtag") val hashtag: String = "",
    @i_2(name = "heart") val heart: String = "",
    @i_2(name = "tracking") val tracking: String = "",
)
