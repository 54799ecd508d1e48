/*
 * Loads one video by id in viewModelScope and publishes it through a state flow, plus a second
 * flow that skips the initial null. The fragment observes videoFlow for the loading state and
 * currentParamsVideoStateFlow for the video to play.
 */
package videodetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.repository.VideoRepository
import com.veltelix.pirates.face.delay.domain.model.MyVideo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** The video of the navigation argument videoId, read from the my_video table once. */
class MyVideoDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: VideoRepository,
) : ViewModel() {
    /**
     * Read once at construction; a missing id throws, so the view model cannot exist without it.
     */
    val videoId: Int = savedStateHandle.get<Int>("videoId")
        ?: throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")

    /** The video; null until it is read, or when no row has that id. */
    val videoFlow = VideoState(MutableStateFlow(null))

    /** The video to play, once it is read. */
    val currentParamsVideoStateFlow: Flow<MyVideo> = videoFlow.filterNotNull()

    init {
        // Started in init, so the read begins as soon as the view model exists and is cancelled if
        // the view model is cleared first.
        viewModelScope.launch { videoFlow.state.value = repository.getVideo(videoId) }
    }

    /** A StateFlow of the video that also exposes its [state] for direct reads. */
    class VideoState(val state: MutableStateFlow<MyVideo?>) : StateFlow<MyVideo?> by state
}
