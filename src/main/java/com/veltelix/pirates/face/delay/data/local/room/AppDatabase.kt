package com.veltelix.pirates.face.delay.data.local.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.veltelix.pirates.face.delay.domain.model.MyVideo
import dao.MyVideoDao

/**
 * Room generates the concrete subclass; callers reach MyVideoDao only through
 * myVideoDao().
 */
@Database(entities = [MyVideo::class], version = 1, exportSchema = false)
@TypeConverters(DateConverter::class)
abstract class AppDatabase: RoomDatabase() {
    abstract fun myVideoDao() : MyVideoDao
}
