package com.veltelix.pirates.face.delay.domain.model.filter

/**
 * A filter of the camera's carousel; selected marks the current one in a list.
 */
data class Filter(
    val id: String = "",
    val name: String = "",
    val thumbnail: String = "",
    val type: FilterType = FilterType.FACE_DELAY,
    val selected: Boolean = false,
)
