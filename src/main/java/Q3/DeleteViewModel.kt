/*
 * Looks up the video whose id the saved state holds, removes it through the repository that Koin
 * injects, then raises the flag the screen collects; delete suspends, so it must run in a
 * coroutine.
 */
package Q3

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.domain.repository.VideoRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Deletes the video of the detail screen. Created by the default factory in the detail fragment's
 * store (shared with DeleteConfirmDialog), so videoId comes from that fragment's arguments.
 */
class DeleteViewModel(savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent {
    private val repository: VideoRepository by inject()

    val videoId: Int? = savedStateHandle.get<Int>("videoId")

    private val _deleted = MutableStateFlow(false)

    /** True once the row and its file are gone: the detail screen leaves. */
    val deleted: StateFlow<Boolean> = _deleted.asStateFlow()

    suspend fun delete() {
        // With no saved id, or no video for that id, delete returns before touching the repository
        // and deleted stays false.
        val video = videoId?.let { repository.getVideo(it) } ?: return
        repository.deleteVideo(video)
        _deleted.value = true
    }
}
