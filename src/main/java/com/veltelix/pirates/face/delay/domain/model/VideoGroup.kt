/*
 * Holds MyVideo entries under a date string; both default to empty.
 */
package com.veltelix.pirates.face.delay.domain.model

data class VideoGroup(
    val date: String = "",
    val videos: List<MyVideo> = emptyList()
)
