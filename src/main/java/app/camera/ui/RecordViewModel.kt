package app.camera.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import com.veltelix.pirates.face.delay.domain.model.filter.Filter
import com.veltelix.pirates.face.delay.domain.model.filter.FilterType
import com.veltelix.pirates.face.delay.domain.model.filter.Sound
import com.veltelix.pirates.face.delay.domain.model.record.CountdownTime
import com.veltelix.pirates.face.delay.domain.model.record.RecordState
import com.veltelix.pirates.face.delay.domain.model.record.RecordTime
import com.otaliastudios.cameraview.VideoResult
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Flows are shared eagerly in viewModelScope, so each holds a value before anything collects it.
 */
class RecordViewModel(handle: SavedStateHandle, @JvmField internal val repository: u3.CameraDataSource) : ViewModel() {
    var isPreviewEnabled: Boolean = false
    var previewId: Int = 0

    // The navigation arguments, and the preview id they carry (what ProviderFactory kinds 0 and 1
    // build).
    internal val settingsLazy = lazy { CameraPreviewArgs.fromSavedStateHandle(handle) }
    private val selectedFilterIdLazy = lazy { settingsLazy.value.previewId }

    private val loadingMutable = MutableStateFlow(false)
    val loading = loadingMutable.asStateFlow()

    private val recordStateMutable = MutableStateFlow(RecordState.IDLE)
    val recordState = recordStateMutable.asStateFlow()

    internal val elapsedSecondsMutable = MutableStateFlow(0)
    val elapsedSeconds = elapsedSecondsMutable.asStateFlow()

    /**
     * tickChannel and countdownFinishedChannel are rendezvous channels: a send waits for a
     * collector, and each value reaches only one collector.
     */
    internal val tickChannel = Channel<Boolean>()
    val tickFlow = tickChannel.receiveAsFlow()

    var recordingJob: Job? = null
    var filterJob: Job? = null

    /**
     * This stays at -1 until CountdownLoop writes the chosen start value.
     */
    internal val countdownRemaining = MutableStateFlow(-1)
    val countdownRemainingFlow = countdownRemaining.asStateFlow()

    internal val countdownFinishedChannel = Channel<Unit>()
    val countdownFinishedFlow = countdownFinishedChannel.receiveAsFlow()

    var soundJob: Job? = null
    private val selectedRecordTimeMutable = MutableStateFlow(RecordTime._1M)

    // Shared eagerly in the view model scope; RecordingCallback reads the chosen time from it.
    val recordTime = combine(selectedRecordTimeMutable, MutableStateFlow(RecordTime.entries)) { time, entries ->
        Pair(time, entries)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Pair(RecordTime._1M, RecordTime.entries))

    internal val isRecordingActiveMutable = MutableStateFlow(false)
    val isRecordingActive = isRecordingActiveMutable.asStateFlow()

    internal val selectedCountdownMutable = MutableStateFlow(CountdownTime.THREE)
    val selectedCountdown = combine(selectedCountdownMutable, MutableStateFlow(CountdownTime.entries)) { time, entries ->
        Pair(time, entries)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Pair(CountdownTime.THREE, CountdownTime.entries))

    internal val pendingSoundMutable = MutableStateFlow<Sound?>(null)
    val pendingSound = pendingSoundMutable.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    internal val selectedFilterMutable = MutableStateFlow<Filter?>(null)
    private val filters = MutableStateFlow<List<Filter>>(emptyList())

    private val selectedFilterTypeMutable = MutableStateFlow<FilterType?>(null)
    val selectedFilterType = selectedFilterTypeMutable.asStateFlow()

    /**
     * indexOf gives -1 when nothing is selected or the selection is not in the list, and such
     * states are skipped below.
     */
    val filterSelection: StateFlow<Pair<Int, List<Filter>>> = combine(selectedFilterMutable, filters) { selectedFilter, filterList ->
        val index = filterList.indexOf(selectedFilter)
        Pair(index, filterList)
    }.onEach { state ->
        if (state.first >= 0 && state.second.isNotEmpty()) {
            val selectedFilter = state.second[state.first]

            val type = selectedFilter.type

            selectedFilterTypeMutable.value = type

            loadSound(selectedFilter.id)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Pair(-1, emptyList()))

    /**
     * Init blocks run in declaration order, so every flow above exists before the initial load
     * starts.
     */
    init {
        previewId = selectedFilterIdLazy.value
        viewModelScope.launch(block = InitialLoadLambda(this))
    }

    suspend fun findSelectedFilter() {
        @Suppress("UNCHECKED_CAST")
        val fetchedFilters = withContext(Dispatchers.IO, CacheFetchLambda(this, null) as suspend CoroutineScope.() -> List<Filter>)

        // Filters are published before the selection, so filterSelection can resolve the index as
        // soon as the selection arrives.
        filters.value = fetchedFilters

        val filter = withContext(Dispatchers.IO) {
            // first throws NoSuchElementException when no preview has the selected id.
            val preview = (this@RecordViewModel.repository as r3.PreviewSoundSource).getPreviews().first { it.id ==  this@RecordViewModel.selectedFilterIdLazy.value }
            fetchedFilters.firstOrNull { it.id == preview.filterId }
        }
        filter?.let {
            this.selectedFilterMutable.value = it
        }
    }

    suspend fun loadSound(filterId: String?) {
        val selectedSound = withContext(Dispatchers.IO) {
            val sounds = (this@RecordViewModel.repository as r3.PreviewSoundSource).getSounds()
            val previews = (this@RecordViewModel.repository as r3.PreviewSoundSource).getPreviews()

            // With no filter id, or with previews disabled, this uses the preview for the selected
            // id. Otherwise it takes a random one of the filter's previews.
            val preview = if (filterId == null || !this@RecordViewModel.isPreviewEnabled) {
                previews.firstOrNull { it.id ==  this@RecordViewModel.selectedFilterIdLazy.value }
            } else {
                previews.filter { it.filterId == filterId }.takeIf { it.isNotEmpty() }?.let { f -> f.random() }
            }

            // previewId changes only when a preview is found. With no preview, the pending sound
            // becomes null.
            preview?.let {
                this@RecordViewModel.previewId = it.id

                sounds.firstOrNull { sound -> sound.url == it.sound }
            }
        }

        this.pendingSoundMutable.value = selectedSound
    }

    fun setRecordState(state: RecordState) {
        this.recordStateMutable.value = state
    }

    fun updateState(state: RecordState) = setRecordState(state)

    fun updateRecordState(state: RecordState) = setRecordState(state)

    // The names under which the camera screen and its helpers read the flows above.
    val filterUiState: StateFlow<Pair<Int, List<Filter>>> get() = filterSelection
    val filterType: StateFlow<FilterType?> get() = selectedFilterType
    val currentSound: StateFlow<Sound?> get() = pendingSound
    val loadedSound: StateFlow<Sound?> get() = pendingSound
    val previewChannel: StateFlow<Sound?> get() = pendingSound
    val countdownListVisible: StateFlow<Boolean> get() = isRecordingActive
    val _countdownListVisible: MutableStateFlow<Boolean> get() = isRecordingActiveMutable
    val _selectFilter: MutableStateFlow<Filter?> get() = selectedFilterMutable
    var isChangedFilter: Boolean
        get() = isPreviewEnabled
        set(value) {
            isPreviewEnabled = value
        }
    val countdownTime: StateFlow<CountdownTime> = selectedCountdownMutable.asStateFlow()

    val isProcessing = MutableStateFlow(false)
    val isFilterLoading = MutableStateFlow(false)
    val loadingPreview: StateFlow<Boolean> = isFilterLoading.asStateFlow()

    // The recording's elapsed time as mm:ss.
    val timerText: StateFlow<String> = elapsedSeconds.map { String.format(Locale.getDefault(), "%02d:%02d", it / 60, it % 60) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "00:00")

    // RecordStateHandler starts the video snapshot itself on RECORDING, so no file comes from here.
    val recordEvents: Flow<File> = emptyFlow()

    var timerJob: Job? = null
    var countdownJob: Job? = null
    var finishJob: Job? = null

    // One tap is buffered, so tryEmit from a click is taken while the collector is busy.
    val recordRequests = MutableSharedFlow<Unit?>(extraBufferCapacity = 1)

    /**
     * A record tap starts a recording when none is running: with a countdown chosen the state goes
     * to TIMER, with OFF straight to RECORDING. Taps while counting down, recording or saving are
     * dropped.
     */
    init {
        recordRequests.onEach {
            when (recordState.value) {
                RecordState.TIMER, RecordState.RECORDING, RecordState.SAVING -> Unit
                else -> setRecordState(if (selectedCountdownMutable.value.value > 0) RecordState.TIMER else RecordState.RECORDING)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The overlay's filter has finished: the recording countdown is cancelled and the recording
     * moves to SAVING.
     */
    fun stopRecording() {
        countdownJob?.cancel()
        countdownJob = null
        updateState(RecordState.SAVING)
    }

    fun selectSound(sound: Sound?) {
        pendingSoundMutable.value = sound
    }

    /**
     * The Add Sound result: an empty url clears the sound, any other is looked up in the sounds.
     */
    fun onSoundResult(bundle: Bundle) {
        val url = bundle.getString("update_sound_key") ?: return
        if (url.isEmpty()) {
            pendingSoundMutable.value = null
        } else {
            soundJob = viewModelScope.launch { LoadSoundForFilter(this@RecordViewModel, url)() }
        }
    }

    /**
     * The Add Filter result: the filter with that id becomes the selection, and its sound comes
     * from one of its previews. An unknown id changes nothing.
     */
    fun onFilterResult(bundle: Bundle) {
        val filterId = bundle.getString("update_filter_key") ?: return
        val filter = filterSelection.value.second.firstOrNull { it.id == filterId } ?: return
        isPreviewEnabled = true
        selectedFilterMutable.value = filter
    }

    /**
     * The video has arrived: the finish timeout is dropped and the recording is FINISHED.
     */
    fun onVideoTaken(result: VideoResult) {
        finishJob?.cancel()
        finishJob = null
        setRecordState(RecordState.FINISHED)
    }

    /**
     * Each job is cancelled and cleared. Coroutines in viewModelScope are cancelled by the
     * framework on their own.
     */
    override fun onCleared() {
        val job = this.soundJob
        if (job != null) {
            job.cancel()
        }
        this.soundJob = null
        val job2 = this.recordingJob
        if (job2 != null) {
            job2.cancel()
        }
        this.recordingJob = null
        val job3 = this.filterJob
        if (job3 != null) {
            job3.cancel()
        }
        this.filterJob = null
    }
}
