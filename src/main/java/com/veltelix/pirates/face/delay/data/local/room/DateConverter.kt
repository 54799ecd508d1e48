package com.veltelix.pirates.face.delay.data.local.room

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores MyVideo.date as its epoch milliseconds.
 */
class DateConverter {
    @TypeConverter
    fun toDate(value: Long): Date = Date(value)

    @TypeConverter
    fun toTimestamp(date: Date): Long = date.time
}
