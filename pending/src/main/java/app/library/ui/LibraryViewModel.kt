package app.library.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.dao.MyVideoQueryCallable
import app.data.repository.VideoRepositoryImpl
import app.domain.repository.VideoRepository
import com.veltelix.pirates.face.delay.domain.model.VideoGroup
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

internal class LibraryViewModel(
    repository: VideoRepository,
) : ViewModel() {
    val groups: StateFlow<List<VideoGroup>>

    init {
        // Works only with VideoRepositoryImpl; any other repository throws ClassCastException.
        val dao = (repository as VideoRepositoryImpl).dao
        // Highest id first, and grouping keeps that order inside each month.
        val query = T1.t_2.a(0, "SELECT * FROM my_video ORDER BY id DESC")
        val tableNames = arrayOf("my_video")
        val callable = MyVideoQueryCallable(dao, query, 0)
        val videos = Ec.A_2(T1.d_2(dao.database, tableNames, callable, null))
        // Only emit again when the number of videos changes
        val distinctVideos = Ec.h_2(videos, DatabaseModuleDefinition(0))
        // groups holds emptyList() until the first query result is emitted.
        groups =
            Ec.D_2(distinctVideos, this, 3)
                .stateIn(
                    viewModelScope,
                    Ec.o0_2(),
                    emptyList(),
                )
    }
}
