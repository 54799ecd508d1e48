package com.veltelix.pirates.face.delay.presentation.page.camera_preview

import adapter.FilterAdapter
import adapter.SoundAdapter as PreviewSoundAdapter
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment
import m2.ViewLookup as ViewFinder
import app.camera.ui.BackCameraRunnable
import app.camera.ui.CountdownListLambda
import app.camera.ui.SoundSelectionHandler
import app.camera.ui.StartRecordingLambda
import app.camera.ui.updateTimerLabel
import com.veltelix.pirates.face.delay.domain.model.record.CountdownTime
import app.camera.ui.FilterTypeApplier
import app.camera.ui.RecordStateHandler
import app.camera.ui.RecordErrorSuspend
import app.camera.ui.RecordViewModel
import app.camera.ui.RecordingCallback
import app.camera.ui.ScrollIdleListener
import extensions.onClick as clickDebounce
import extensions.onViewClick as setSafeClickListener
import com.veltelix.ads.NativeAdView
import com.veltelix.pirates.face.delay.domain.model.record.RecordState
import com.veltelix.pirates.face.delay.util.extension.ZoomCenterLinearLayoutManager
import com.google.android.material.card.MaterialCardView
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.AudioCodec
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.frame.FrameProcessor
import app.wrapper.CameraPreviewBinding
import extensions.collectFlow as flowCollect
import extensions.collectLatestFlow as flowCollectLatest
import ext.loadAndDisplayNativeAd
import ext.loadBannerAndNative
import extensions.logScreen as logFirebaseEventExt
import app.extensions.navigateTo
import extensions.handleBackPress as onBackPressed
import extensions.popBackStack as popBackNavigate
import extensions.logEvent as sendEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import navigation.ActionPreviewToAddFilter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.camera.overlay.FilterOverlayView
import player.PlayerController
import results.v3EventDeleteReceiver
import results.v3EventReceiver
import app.filter.diff.SoundSelectionViewModel
import ads.bridge.DispatchTask2
import app.filter.diff.EventDispatcher
import com.veltelix.pirates.face.delay.domain.model.filter.Filter

class CameraPreviewFragment : BaseBindingFragment<CameraPreviewBinding>() {

    internal var firstLaunch = false

    private var cameraHelper: FilterOverlayView? = null

    // The overlay FilterTypeApplier attaches; the frame processor feeds it as cameraHelper.
    internal var filterViewOrNull: FilterOverlayView?
        get() = cameraHelper
        set(value) {
            cameraHelper = value
        }

    val cameraViewModel: RecordViewModel by viewModel()

    internal val playerController: PlayerController by inject()

    private val soundViewModel: SoundSelectionViewModel by inject()

    @JvmField
    internal val filterAdapter: Lazy<FilterAdapter> = lazy {
        FilterAdapter { position ->
            binding.rvFilters.smoothScrollToPosition(position)
        }
    }

    // The countdown list (binding.timerList): a pick starts that countdown (EventDispatcher case 7).
    @JvmField
    internal val soundAdapter: Lazy<PreviewSoundAdapter> = lazy {
        PreviewSoundAdapter(EventDispatcher(7, this))
    }

    private var ignoreFilterSelection = true
    internal var lastFilterIndex = -1

    /**
     * index must be a valid position in the current filter list. An empty list returns before the
     * ignore flag is cleared, so the first selection after filters arrive is still skipped.
     */
    fun onFilterSelected(index: Int) {
        val filters = cameraViewModel.filterUiState.value.second
        if (filters.isEmpty()) {
            return
        }
        val selectedFilter = filters[index]
        // the first selection comes from the initial scroll, not from the user
        if (ignoreFilterSelection) {
            ignoreFilterSelection = false
            return
        }
        // The change flag is set before the new filter is published, so anything reacting to
        // _selectFilter already sees it as true.
        cameraViewModel.isChangedFilter = true
        cameraViewModel._selectFilter.value = selectedFilter
    }

    @JvmField
    internal var pendingJob: Job? = null

    /** Scrolls the carousel to the selected filter once [filters] are shown (FilterListUpdater). */
    internal fun scrollToSelectedFilter(index: Int, filters: List<Filter>) {
        if (index in filters.indices) {
            binding.rvFilters.scrollToPosition(index)
        }
    }

    /** Opens the result preview with the recorded clip (DispatchTask2 kind 2). */
    internal fun openResult(path: String) = DispatchTask2(2, this, path).run()

    override fun createBinding(): CameraPreviewBinding {
        // Each required view is looked up in turn. The first one not found aborts with its
        // resource name, and the inflated root must be a ConstraintLayout.
        val view = layoutInflater.inflate(2131558560, null, false)
        // id of the view currently looked up, reported if it is missing
        var id = 2131361882
        val headerFrame = ViewFinder.findChildViewById(2131361882, view) as FrameLayout?
        if (headerFrame != null) {
            id = 2131361972
            val bannerContainer = ViewFinder.findChildViewById(2131361972, view) as LinearLayout?
            if (bannerContainer != null) {
                id = 2131362008
                val btnMore = ViewFinder.findChildViewById(2131362008, view) as ImageView?
                if (btnMore != null) {
                    id = 2131362013
                    val btnBack = ViewFinder.findChildViewById(2131362013, view) as ImageView?
                    if (btnBack != null) {
                        id = 2131362014
                        val btnSwitchCamera = ViewFinder.findChildViewById(2131362014, view) as ImageView?
                        if (btnSwitchCamera != null) {
                            id = 2131362023
                            val btnRecord = ViewFinder.findChildViewById(2131362023, view) as ImageView?
                            if (btnRecord != null) {
                                id = 2131362028
                                val btnCountdown = ViewFinder.findChildViewById(2131362028, view) as ImageView?
                                if (btnCountdown != null) {
                                    id = 2131362040
                                    val optionsGroup = ViewFinder.findChildViewById(2131362040, view) as Group?
                                    if (optionsGroup != null) {
                                        id = 2131362046
                                        // This view must exist, but it is not kept in the binding.
                                        if (ViewFinder.findChildViewById(2131362046, view) as ConstraintLayout? != null) {
                                            id = 2131362047
                                            val cameraView = ViewFinder.findChildViewById(2131362047, view) as CameraView?
                                            if (cameraView != null) {
                                                id = 2131362255
                                                val filterFrame = ViewFinder.findChildViewById(2131362255, view) as FrameLayout?
                                                if (filterFrame != null) {
                                                    id = 2131362256
                                                    val rvFilters = ViewFinder.findChildViewById(2131362256, view) as RecyclerView?
                                                    if (rvFilters != null) {
                                                        id = 2131362439
                                                        val countdownGroup = ViewFinder.findChildViewById(2131362439, view) as Group?
                                                        if (countdownGroup != null) {
                                                            id = 2131362441
                                                            val loadingFrame = ViewFinder.findChildViewById(2131362441, view) as FrameLayout?
                                                            if (loadingFrame != null) {
                                                                id = 2131362705
                                                                val nativeAdCamera1 = ViewFinder.findChildViewById(2131362705, view) as NativeAdView?
                                                                if (nativeAdCamera1 != null) {
                                                                    id = 2131362706
                                                                    val nativeAdCamera2 = ViewFinder.findChildViewById(2131362706, view) as NativeAdView?
                                                                    if (nativeAdCamera2 != null) {
                                                                        id = 2131362812
                                                                        // This view must exist, but it is not kept in the
                                                                        // binding.
                                                                        if (ViewFinder.findChildViewById(2131362812, view) as MaterialCardView? != null) {
                                                                            id = 2131362883
                                                                            val divider = ViewFinder.findChildViewById(2131362883, view)
                                                                            if (divider != null) {
                                                                                id = 2131362908
                                                                                val tvSound = ViewFinder.findChildViewById(2131362908, view) as TextView?
                                                                                if (tvSound != null) {
                                                                                    id = 2131362909
                                                                                    val layoutSound = ViewFinder.findChildViewById(2131362909, view) as LinearLayout?
                                                                                    if (layoutSound != null) {
                                                                                        id = 2131362996
                                                                                        val tvTimer = ViewFinder.findChildViewById(2131362996, view) as TextView?
                                                                                        if (tvTimer != null) {
                                                                                            id = 2131362997
                                                                                            val rvSounds = ViewFinder.findChildViewById(2131362997, view) as RecyclerView?
                                                                                            if (rvSounds != null) {
                                                                                                id = 2131362998
                                                                                                val countdownOverlay = ViewFinder.findChildViewById(2131362998, view)
                                                                                                if (countdownOverlay != null) {
                                                                                                    id = 2131362999
                                                                                                    val recordGroup = ViewFinder.findChildViewById(2131362999, view) as Group?
                                                                                                    if (recordGroup != null) {
                                                                                                        return CameraPreviewBinding(
                                                                                                            view as ConstraintLayout, headerFrame,
                                                                                                            bannerContainer, btnMore, btnBack,
                                                                                                            btnSwitchCamera, btnRecord, btnCountdown,
                                                                                                            optionsGroup, cameraView, filterFrame,
                                                                                                            rvFilters, countdownGroup, loadingFrame,
                                                                                                            nativeAdCamera1, nativeAdCamera2, divider,
                                                                                                            tvSound, layoutSound, tvTimer, rvSounds,
                                                                                                            countdownOverlay, recordGroup
                                                                                                        )
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun observeViewModel() {
        // The options stay hidden for as long as the state is RECORDING, and return for every
        // other state.
        flowCollect(cameraViewModel.recordState) { state ->
            binding.optionsGroup.isVisible = state != RecordState.RECORDING
        }
        flowCollect(cameraViewModel.filterUiState) { (index, filters) ->
            filterAdapter.value.submitList(filters)
            // A negative index is not a valid position, and the click handler guards the same way,
            // so in that case the list is only refreshed and not scrolled.
            if (index >= 0) {
                binding.rvFilters.scrollToPosition(index)
            }
        }
        // Each filter type replaces the overlay over the camera, which becomes cameraHelper.
        flowCollect(cameraViewModel.filterType, FilterTypeApplier(this))
        flowCollect(cameraViewModel.recordState, RecordStateHandler(this))
        // A recording that failed (no video after SAVING, or a camera error) shows the error text.
        flowCollect(cameraViewModel.tickFlow, RecordErrorSuspend(this))
        // The countdown list and icon, the countdown's seconds, and its end, which starts recording.
        @Suppress("UNCHECKED_CAST")
        flowCollect(cameraViewModel.selectedCountdown, CountdownListLambda(this, null) as suspend (Pair<CountdownTime, List<CountdownTime>>) -> Unit)
        flowCollect(cameraViewModel.countdownRemainingFlow) { seconds -> updateTimerLabel(this, seconds) }
        @Suppress("UNCHECKED_CAST")
        flowCollect(cameraViewModel.countdownFinishedFlow, StartRecordingLambda(this, null) as suspend (Unit) -> Unit)
        flowCollect(cameraViewModel.loadingPreview) { loading ->
            binding.loadingFrame.isVisible = loading
        }
        flowCollect(cameraViewModel.countdownListVisible) { visible ->
            binding.countdownGroup.isVisible = visible
        }
        flowCollect(cameraViewModel.timerText) { text ->
            binding.tvTimer.text = text
        }
        // Each emitted file starts a video snapshot of the preview, written to that file.
        flowCollectLatest(cameraViewModel.recordEvents) { file ->
            binding.cameraView.takeVideoSnapshot(file)
        }
        // The sound's name (or the no-sound label) and the player's source.
        flowCollectLatest(cameraViewModel.loadedSound, SoundSelectionHandler(this))
    }

    override fun setupViews() {
        // The player observes the fragment lifecycle, while the camera is tied to
        // viewLifecycleOwner.
        lifecycle.addObserver(playerController)
        with(binding.cameraView) {
            setLifecycleOwner(viewLifecycleOwner)
            addCameraListener(cameraListener)
            addFrameProcessor(frameProcessor)
            // With two executors and a pool of three frames, frameProcessor can be called for two
            // frames at the same time.
            setFrameProcessingExecutors(2)
            setFrameProcessingPoolSize(3)
            facing = Facing.FRONT
            mode = Mode.VIDEO
            // Device rotation is not used to decide the output orientation.
            setUseDeviceOrientation(false)
            audio = Audio.ON
            // 320_000 bit/s is 320 kbit/s of AAC audio.
            audioBitRate = 320_000
            audioCodec = AudioCodec.AAC
        }
        // The snap helper and the zooming layout manager together settle one filter in the centre.
        PagerSnapHelper().run {
            attachToRecyclerView(binding.rvFilters)
            binding.rvFilters.layoutManager =
                ZoomCenterLinearLayoutManager(RecyclerView.HORIZONTAL)
            // pad both sides so that an 80dp item can sit in the centre
            val padding = (binding.rvFilters.resources.displayMetrics.widthPixels -
                    (80 * Resources.getSystem().displayMetrics.density).toInt()) / 2
            // Worked example: on a 1080px wide screen at density 3.0, 80dp is 240px, so each side
            // gets (1080 - 240) / 2 = 420px of padding.
            binding.rvFilters.setPadding(padding, 0, padding, 0)
            binding.rvFilters.adapter = filterAdapter.value
            binding.rvFilters.addOnScrollListener(
                ScrollIdleListener(
                    this,
                    binding.rvFilters,
                    this@CameraPreviewFragment
                )
            )
        }
        with(binding) {
            rvSounds.adapter = soundAdapter.value
            root.setBackgroundColor(Color.BLACK)
        }
        // Results from the sound and filter screens arrive under these two keys. Both receivers
        // are deleted again in onDestroyView.
        v3EventReceiver("request_sound_update") { _, bundle ->
            cameraViewModel.onSoundResult(bundle)
        }

        v3EventReceiver("request_filter_update") { _, bundle ->
            cameraViewModel.onFilterResult(bundle)
        }

        onBackPressed {
            navigateBack()
        }
        binding.btnBack.clickDebounce(::navigateBack)
        // All of these views share onClickListener, which dispatches on the clicked view's id.
        binding.btnMore.setSafeClickListener(::onClickListener)
        binding.btnRecord.setSafeClickListener(::onClickListener)
        binding.optionsGroup.setSafeClickListener(::onClickListener)
        binding.btnSwitchCamera.setSafeClickListener(::onClickListener)
        binding.btnCountdown.setSafeClickListener(::onClickListener)
        binding.layoutSound.setSafeClickListener(::onClickListener)
        binding.countdownOverlay.setSafeClickListener(::onClickListener)

        loadAndDisplayNativeAd(binding.nativeAdCamera2, "native_camera_2")
        loadBannerAndNative("banner_camera", "native_camera_1", binding.bannerContainer, binding.nativeAdCamera1)
        sendEvent("osv_prerecord", null)
        logFirebaseEventExt("DetailVideo_PreRecord")
    }

    private fun navigateBack() {
        // Logs the back tap and shows full_back_camera before leaving.
        BackCameraRunnable(this, 0).run()
    }

    // Also reached through EventDispatcher cases 1-6.
    fun onClickListener(view: View) {
        when (view.id) {
            // 2131362014 is the id looked up for btnSwitchCamera in createBinding. The logged name
            // is read after toggleFacing has been called.
            2131362014 -> {
                binding.cameraView.toggleFacing()
                sendEvent(
                    "click_swipe_camera",
                    mapOf("director" to binding.cameraView.facing.name)
                )
            }

            2131362028 -> {
                // update swaps the value atomically, so each tap flips the countdown list's
                // visibility. The overlay branch below toggles the same flag.
                cameraViewModel._countdownListVisible.update { !it }
                sendEvent("click_countdown_item", null)
            }

            2131362008 -> {
                val (index, filters) = cameraViewModel.filterUiState.value
                // Both checks are needed before indexing: the list may be empty, and a negative
                // index is not a position.
                if (index >= 0 && filters.isNotEmpty()) {
                    val filterId = filters[index].id
                    val bundle = ActionPreviewToAddFilter(filterId).arguments
                    // The chosen filter's id goes into the bundle under the key filterId.
                    navigateTo(2131361878, bundle)
                    sendEvent("click_other_filter_preview", null)
                }
            }

            2131362023 -> {
                // tryEmit never suspends. A tap the flow cannot take at that moment is dropped.
                cameraViewModel.recordRequests.tryEmit(null)
            }

            2131362909 -> {
                val url = cameraViewModel.currentSound.value?.url
                val bundle = Bundle()
                // The key initialSound is the argument AddSoundFragment reads through
                // AddSoundFragmentArgs, where it is a non-null String. So a missing sound is sent
                // as an empty string instead of null.
                bundle.putString("initialSound", url ?: "")
                navigateTo(2131361879, bundle)
                sendEvent("click_sound", null)
            }

            2131362998 -> {
                cameraViewModel._countdownListVisible.update { !it }
            }
        }
    }

    private val frameProcessor = FrameProcessor { frame ->
        cameraHelper?.onFrame(frame)
    }

    // Recording start, the video (-> result preview) and camera errors drive the record state.
    private val cameraListener: CameraListener = RecordingCallback(this)


    override fun onDestroyView() {
        // These receivers and the camera callbacks were added in setupViews. They are removed here
        // so nothing registered for this view outlives it.
        v3EventDeleteReceiver("request_sound_update")
        v3EventDeleteReceiver("request_filter_update")
        with(binding.cameraView) {
            removeCameraListener(cameraListener)
            removeFrameProcessor(frameProcessor)
        }
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // The camera view follows viewLifecycleOwner. A recording still running when the fragment
        // stops is moved to SAVING, so the state no longer reads RECORDING.
        if (cameraViewModel.recordState.value == RecordState.RECORDING) {
            cameraViewModel.updateRecordState(RecordState.SAVING)
        }
    }
}
