/*
 * Declares Room queries keyed by the integer id of my_video rows. Room supplies the bodies in a
 * generated subclass that receives the database through this constructor.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.veltelix.pirates.face.delay.data.local.room.AppDatabase
import com.veltelix.pirates.face.delay.domain.model.MyVideo

/**
 * The DAO of the my_video rows (AppDatabase.myVideoDao()). The list itself is read through
 * [database] by LibraryViewModel (MyVideoQueryCallable); Room generates the rest. The methods block,
 * so VideoRepositoryImpl calls them off the main thread (room-compiler 2.6.1 cannot read the Kotlin
 * 2.1 metadata of kotlin.coroutines.Continuation, which suspend DAO methods need).
 */
@Dao
abstract class MyVideoDao(val database: AppDatabase) {
    /**
     * Returns the row id Room reports for the inserted row.
     */
    @Insert
    abstract fun insert(video: MyVideo): Long

    /**
     * Null when no row has that id.
     */
    @Query("SELECT * FROM my_video WHERE id = :id")
    abstract fun getById(id: Int): MyVideo?

    @Query("DELETE FROM my_video WHERE id = :id")
    abstract fun deleteById(id: Int)
}
