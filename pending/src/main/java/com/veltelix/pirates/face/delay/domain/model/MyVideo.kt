package com.veltelix.pirates.face.delay.domain.model

import java.util.Date

/**
 * id defaults to 0, while path and date must be given.
 */
data class MyVideo(
    val id: Int = 0,
    val path: String,
    val date: Date,
)
