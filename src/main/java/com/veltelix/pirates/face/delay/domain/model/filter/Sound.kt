package com.veltelix.pirates.face.delay.domain.model.filter

/**
 * A sound of the sounds list: url is the path under the sounds base, elapsed the play position
 * shown while it plays, duration as listed.
 */
data class Sound(
    val url: String = "",
    val name: String = "",
    val elapsed: String = "00:00",
    val duration: String = "",
    val selected: Boolean = false,
)
