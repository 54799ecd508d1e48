/*
 * Maps a Room query on my_video to MyVideo objects by hand. call opens a cursor for the query and
 * finds the id, path and date columns by name. It then builds one MyVideo per row, converting the
 * stored long date through DateConverter.
 */
package app.data.dao

import androidx.room.RoomSQLiteQuery
import com.veltelix.pirates.face.delay.data.local.room.DateConverter
import com.veltelix.pirates.face.delay.domain.model.MyVideo
import dao.MyVideoDao
import java.util.concurrent.Callable

/**
 * Runs [query] on the DAO's database and reads the my_video rows it returns, in the query's order.
 * Room's flow calls it again whenever my_video changes. The only [kind] used is 0 (rows of
 * my_video).
 */
class MyVideoQueryCallable(
    val dao: MyVideoDao,
    val query: RoomSQLiteQuery,
    val kind: Int,
) : Callable<List<MyVideo>> {
    override fun call(): List<MyVideo> {
        val converter = DateConverter()
        // use closes the cursor even when reading throws. getColumnIndexOrThrow throws when a
        // column is missing from the result.
        dao.database.query(query).use { cursor ->
            val idIndex = cursor.getColumnIndexOrThrow("id")
            val pathIndex = cursor.getColumnIndexOrThrow("path")
            val dateIndex = cursor.getColumnIndexOrThrow("date")
            // Sized to the row count, so the list does not grow while it fills.
            val videos = ArrayList<MyVideo>(cursor.count)
            while (cursor.moveToNext()) {
                videos.add(
                    MyVideo(
                        cursor.getInt(idIndex),
                        cursor.getString(pathIndex),
                        converter.toDate(cursor.getLong(dateIndex)),
                    ),
                )
            }
            return videos
        }
    }
}
