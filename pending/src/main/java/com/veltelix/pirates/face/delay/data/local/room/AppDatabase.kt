package com.veltelix.pirates.face.delay.data.local.room

import androidx.room.RoomDatabase
import dao.FilterDao

/**
 * Room generates the concrete subclass; callers reach FilterDao only through filterDao().
 */
abstract class AppDatabase: RoomDatabase() {
    abstract fun filterDao() : FilterDao
}
