package com.veltelix.pirates.face.delay.domain.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * id defaults to 0 (Room then assigns the next one), while path and date must be given.
 */
@Entity(tableName = "my_video")
data class MyVideo(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val path: String,
    val date: Date,
)
