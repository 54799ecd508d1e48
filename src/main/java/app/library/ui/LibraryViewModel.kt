/*
 * Builds a Room flow of all my_video rows, highest id first, and groups them by month. The result
 * is held as a StateFlow in viewModelScope that starts collecting at once and begins as an empty
 * list.
 */
package app.library.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.dao.MyVideoQueryCallable
import app.data.repository.VideoRepositoryImpl
import app.domain.repository.VideoRepository
import com.veltelix.pirates.face.delay.domain.model.VideoGroup
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class LibraryViewModel(
    repository: VideoRepository,
) : ViewModel() {
    val groups: StateFlow<List<VideoGroup>>

    init {
        val dao = (repository as VideoRepositoryImpl).dao
        val query = RoomSQLiteQuery.acquire("SELECT * FROM my_video ORDER BY id DESC", 0)
        val tableNames = arrayOf("my_video")
        val callable = MyVideoQueryCallable(dao, query, 0)
        // createFlow reruns the callable whenever the my_video table is invalidated, and the false
        // flag runs the query outside a transaction.
        val videos = CoroutinesRoom.createFlow(dao.database, false, tableNames, callable)
        // Only emit again when the number of videos changes
        val distinctVideos = videos.distinctUntilChanged { old, new -> DatabaseModuleDefinition(0).invoke(old, new) as Boolean }
        // Because lists are compared only by size, an edit that keeps the count, such as changing
        // one of 5 rows, is never regrouped.
        groups =
            distinctVideos
                .map { GroupVideosByMonth(it, SimpleDateFormat("MMMM yyyy", Locale.getDefault())).invoke() }
                .stateIn(
                    viewModelScope,
                    SharingStarted.Eagerly,
                    emptyList(),
                )
    }
}
