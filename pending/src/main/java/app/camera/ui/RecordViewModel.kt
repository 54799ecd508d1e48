package app.camera.ui

import Xa.k_2
import androidx.lifecycle.U_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import com.veltelix.pirates.face.delay.domain.model.filter.Filter
import com.veltelix.pirates.face.delay.domain.model.filter.FilterType
import com.veltelix.pirates.face.delay.domain.model.filter.Sound
import com.veltelix.pirates.face.delay.domain.model.record.CountdownTime
import com.veltelix.pirates.face.delay.domain.model.record.RecordState
import com.veltelix.pirates.face.delay.domain.model.record.RecordTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

/**
 * Flows are shared eagerly in viewModelScope, so each holds a value before anything collects it.
 */
class RecordViewModel(handle: U_2, internal val repository: u3.a_2) : ViewModel() {
    var isPreviewEnabled: Boolean = false
    var previewId: Int = 0

    private val settingsLazy = N7.b_2.o(RewardLoadCallback(handle, 0))
    private val selectedFilterIdLazy = N7.b_2.o(RewardLoadCallback(this, 1))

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

    init {
        // Shared eagerly in the view model scope; the resulting state is not kept.
        combine(selectedRecordTimeMutable, MutableStateFlow(RecordTime.entries)) { time, entries ->
            Pair(time, entries)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, Pair(RecordTime._1M, RecordTime.entries))
    }

    private val isRecordingActiveMutable = MutableStateFlow(false)
    val isRecordingActive = isRecordingActiveMutable.asStateFlow()

    private val selectedCountdownMutable = MutableStateFlow(CountdownTime.THREE)
    val selectedCountdown = combine(selectedCountdownMutable, MutableStateFlow(CountdownTime.entries)) { time, entries ->
        Pair(time, entries)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Pair(CountdownTime.THREE, CountdownTime.entries))

    internal val pendingSoundMutable = MutableStateFlow<Sound?>(null)
    val pendingSound = pendingSoundMutable.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val selectedFilterMutable = MutableStateFlow<Filter?>(null)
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
        previewId = selectedFilterIdLazy.value as Int
        N7.b_2.m(this, InitialLoadLambda(this))
    }

    suspend fun findSelectedFilter() {
        val fetchedFilters = withContext(Dispatchers.IO) {
            CacheFetchLambda(this@RecordViewModel).invoke()
        }

        // Filters are published before the selection, so filterSelection can resolve the index as
        // soon as the selection arrives.
        filters.value = fetchedFilters

        val filter = withContext(Dispatchers.IO) {
            // first throws NoSuchElementException when no preview has the selected id.
            val preview = (this@RecordViewModel.repository as r3.b_2).b().first { it.id ==  this@RecordViewModel.selectedFilterIdLazy.value }
            fetchedFilters.firstOrNull { it.id == preview.filterId }
        }
        filter?.let {
            this.selectedFilterMutable.value = it
        }
    }

    suspend fun loadSound(filterId: String?) {
        val selectedSound = withContext(Dispatchers.IO) {
            val sounds = (this@RecordViewModel.repository as r3.b_2).c()
            val previews = (this@RecordViewModel.repository as r3.b_2).b()

            // With no filter id, or with previews disabled, this uses the preview for the selected
            // id. Otherwise it reduces the filter's previews with k_2.u0.
            val preview = if (filterId == null || !this@RecordViewModel.isPreviewEnabled) {
                previews.firstOrNull { it.id ==  this@RecordViewModel.selectedFilterIdLazy.value }
            } else {
                previews.filter { it.filterId == filterId }.takeIf { it.isNotEmpty() }?.let { f -> k_2.u0(f, nb.e_2.b) as FilterPreview }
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
