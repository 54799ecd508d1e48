/*
 * Drives the guideline pager. onPageSelected records the page and, on the last page, launches the
 * countdown coroutine, while load launches the preloader that signals on preloadHandler. countdown
 * is derived from secondsLeft: -1 maps to (false, -1), 3 to (true, 3), and 0 to (true, 0), which
 * is started with no seconds left and so unlocks Next. The extra buffer slot on preloadHandler
 * holds one emission when no collector is waiting.
 */
package guideline

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.source.AppRepository
import com.veltelix.pirates.face.delay.domain.model.Guideline
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The guideline pages: Next pages on; the last page locks Next while a 3-second countdown runs
 * (started the first time that page shows).
 */
class GuidelineViewModel(val previewRepository: AppRepository) : ViewModel() {
    /**
     * Kept private and exposed read-only as currentPage, so only onPageSelected changes the page.
     */
    private val page = MutableStateFlow(0)

    /** The page shown. */
    val currentPage: StateFlow<Int> = page.asStateFlow()

    /** Seconds left of the last page's lock; -1 until the last page first shows. */
    val secondsLeft = MutableStateFlow(-1)

    /** (countdown started, seconds left): Next is locked while started with seconds left. */
    val countdown: StateFlow<Pair<Boolean, Int>> = secondsLeft
        .map { Pair(it >= 0, it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Pair(false, -1))

    /**
     * Holds the running countdown. It and the preloader run in viewModelScope, so both are
     * cancelled when the ViewModel is cleared.
     */
    var countdownJob: Job? = null

    /** Emits once load has marked the guideline seen: the camera may open. */
    val preloadHandler = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun onPageSelected(position: Int) {
        page.value = position
        // The timer starts only while secondsLeft is still -1. Once a value of 0 or more has been
        // written, a later visit to the last page launches no second timer.
        if (position == Guideline.entries.lastIndex && secondsLeft.value < 0) {
            countdownJob = viewModelScope.launch { CountdownTimer(this@GuidelineViewModel).run() }
        }
    }

    /** Marks the guideline seen, then emits on [preloadHandler]. */
    fun load() {
        // Each call launches its own preloader, so calling load twice runs the preload twice.
        viewModelScope.launch { PreviewPreloader(this@GuidelineViewModel).preload() }
    }
}
