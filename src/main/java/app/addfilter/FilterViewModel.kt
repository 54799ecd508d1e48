/*
 * View model for the Add Filter screen. It reads the required filterId argument, exposes the
 * camera's filters through uiState, and passes one-shot apply choices through a channel. uiState
 * starts collecting at once, and FilterLoadCollector fills it when that collection starts.
 */
package app.addfilter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltelix.pirates.face.delay.domain.model.filter.Filter
import com.veltelix.pirates.face.delay.domain.model.record.ApplyEvent
import data.CacheRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Add Filter's list: the camera's filters with the one of "filterId" marked at first, then the
 * tapped one (FilterSelectionSaver). selectedFilterKey is what Done and ApplyNew hand back;
 * ApplyChoiceDialog's choice arrives on applyEvents.
 */
class FilterViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: u3.CameraDataSource
) : ViewModel() {
    /**
     * A missing argument throws at construction, so the view model cannot exist without a
     * filterId.
     */
    val initialFilterId: String = savedStateHandle.get<String>("filterId")
        ?: throw IllegalArgumentException("Required argument \"filterId\" is missing or null")

    var selectedFilterKey: String = initialFilterId

    val applyEvents = Channel<ApplyEvent>()
    /**
     * receiveAsFlow hands each event to one collector only, unlike a shared flow.
     */
    val applyEventsFlow = applyEvents.receiveAsFlow()

    /** The filters as listed, read on first use (off the main thread, by the load below). */
    val filtersFlow: StateFlow<List<Filter>> by lazy {
        // The cast requires the injected data source to be a CacheRepository; any other type
        // throws ClassCastException on first read.
        MutableStateFlow((repository as CacheRepository).fetch())
    }

    val stateFlow = MutableStateFlow<List<Filter>>(emptyList())

    /**
     * Eagerly starts collection in viewModelScope at construction, so the onStart load runs before
     * any screen subscribes.
     */
    val uiState: StateFlow<List<Filter>> = stateFlow
        .onStart { FilterLoadCollector(this@FilterViewModel).collect(this) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
