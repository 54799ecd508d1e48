/*
 * Records a video from the front camera in video mode, with a live filter overlay, an optional
 * countdown and a chosen background sound. The binding is built by hand from the inflated layout,
 * and RecordViewModel's flows drive the options, the filter carousel, the countdown list and
 * label, the loading frame and the timer text. Each file emitted on recordEvents is passed to the
 * camera view's takeVideoSnapshot. Camera frames go to cameraHelper, the overlay that
 * FilterTypeApplier replaces for each filter type. Picks made on the add-sound and add-filter
 * screens come back as fragment results and are handed to the view model; stopping mid-recording
 * moves the state to SAVING.
 */
package com.veltelix.pirates.face.delay.presentation.page.camera_preview

import adapter.FilterAdapter
import adapter.CountdownAdapter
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
import com.veltelix.pirates.face.delay.R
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
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import app.filter.diff.SoundSelectionViewModel
import ads.bridge.DispatchTask2
import app.filter.diff.EventDispatcher
import com.veltelix.pirates.face.delay.domain.model.filter.Filter

class CameraPreviewFragment : BaseBindingFragment<CameraPreviewBinding>() {

    internal var firstLaunch = false

    /**
     * Every camera frame is passed to this overlay. While it is null, frameProcessor drops the
     * frames.
     */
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

    /**
     * A tap only smooth-scrolls the carousel to the tapped position and does not select anything.
     * The lazy delay keeps binding from being read until setupViews asks for the adapter.
     */
    @JvmField
    internal val filterAdapter: Lazy<FilterAdapter> = lazy {
        FilterAdapter { position ->
            binding.rvFilters.smoothScrollToPosition(position)
        }
    }

    // The countdown list (binding.timerList): a pick starts that countdown (EventDispatcher case 7).
    @JvmField
    internal val countdownAdapter: Lazy<CountdownAdapter> = lazy {
        CountdownAdapter(EventDispatcher(7, this))
    }

    /**
     * Stays true until the first onFilterSelected call with a non-empty list, and that call is
     * swallowed.
     */
    private var ignoreFilterSelection = true
    internal var lastFilterIndex = -1

    /**
     * index must be a valid position in the current filter list, because filters[index] is read
     * before any other check. The empty-list return comes before the swallow, so a call on an
     * empty list does not use up the skip. With three filters, a first call with index 0 only
     * clears the flag, and a later call with index 2 selects filters[2].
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
        // The filter is marked as a user change before it is published to _selectFilter.
        cameraViewModel.isChangedFilter = true
        cameraViewModel._selectFilter.value = selectedFilter
    }

    @JvmField
    internal var pendingJob: Job? = null

    /** Scrolls the carousel to the selected filter once [filters] are shown (FilterListUpdater). */
    internal fun scrollToSelectedFilter(index: Int, filters: List<Filter>) {
        // The range check skips -1 and any position past the end. For example, index 5 with three
        // filters does nothing.
        if (index in filters.indices) {
            binding.rvFilters.scrollToPosition(index)
        }
    }

    /** Opens the result preview with the recorded clip (DispatchTask2 kind 2). */
    internal fun openResult(path: String) = DispatchTask2(2, this, path).run()

    /**
     * Looks up 24 required children in nesting order, and id tracks the one being checked so that
     * the exception names the first missing view. The backButton view becomes the binding's
     * btnMore, and timerList becomes its rvSounds.
     */
    override fun createBinding(): CameraPreviewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_camera_preview, null, false)
        // id of the view currently looked up, reported if it is missing
        var id = R.id.headerFrame
        val headerFrame = ViewFinder.findChildViewById(R.id.headerFrame, view) as FrameLayout?
        if (headerFrame != null) {
            id = R.id.logoLayout
            val bannerContainer = ViewFinder.findChildViewById(R.id.logoLayout, view) as LinearLayout?
            if (bannerContainer != null) {
                id = R.id.backButton
                val btnMore = ViewFinder.findChildViewById(R.id.backButton, view) as ImageView?
                if (btnMore != null) {
                    id = R.id.btnBack
                    val btnBack = ViewFinder.findChildViewById(R.id.btnBack, view) as ImageView?
                    if (btnBack != null) {
                        id = R.id.btnSwitchCamera
                        val btnSwitchCamera = ViewFinder.findChildViewById(R.id.btnSwitchCamera, view) as ImageView?
                        if (btnSwitchCamera != null) {
                            id = R.id.btnRecord
                            val btnRecord = ViewFinder.findChildViewById(R.id.btnRecord, view) as ImageView?
                            if (btnRecord != null) {
                                id = R.id.btnCountdown
                                val btnCountdown = ViewFinder.findChildViewById(R.id.btnCountdown, view) as ImageView?
                                if (btnCountdown != null) {
                                    id = R.id.optionsGroup
                                    val optionsGroup = ViewFinder.findChildViewById(R.id.optionsGroup, view) as Group?
                                    if (optionsGroup != null) {
                                        id = R.id.cameraLayout
                                        // cameraLayout only has to exist; it is not kept in the
                                        // binding.
                                        if (ViewFinder.findChildViewById(R.id.cameraLayout, view) as ConstraintLayout? != null) {
                                            id = R.id.cameraView
                                            val cameraView = ViewFinder.findChildViewById(R.id.cameraView, view) as CameraView?
                                            if (cameraView != null) {
                                                id = R.id.filterFrame
                                                val filterFrame = ViewFinder.findChildViewById(R.id.filterFrame, view) as FrameLayout?
                                                if (filterFrame != null) {
                                                    id = R.id.rvFilters
                                                    val rvFilters = ViewFinder.findChildViewById(R.id.rvFilters, view) as RecyclerView?
                                                    if (rvFilters != null) {
                                                        id = R.id.countdownGroup
                                                        val countdownGroup = ViewFinder.findChildViewById(R.id.countdownGroup, view) as Group?
                                                        if (countdownGroup != null) {
                                                            id = R.id.loadingFrame
                                                            val loadingFrame = ViewFinder.findChildViewById(R.id.loadingFrame, view) as FrameLayout?
                                                            if (loadingFrame != null) {
                                                                id = R.id.nativeAdView
                                                                val nativeAdCamera1 = ViewFinder.findChildViewById(R.id.nativeAdView, view) as NativeAdView?
                                                                if (nativeAdCamera1 != null) {
                                                                    id = R.id.nativeAdCamera2
                                                                    val nativeAdCamera2 = ViewFinder.findChildViewById(R.id.nativeAdCamera2, view) as NativeAdView?
                                                                    if (nativeAdCamera2 != null) {
                                                                        id = R.id.recordCard
                                                                        // recordCard is also checked only for presence and
                                                                        // is not passed on.
                                                                        if (ViewFinder.findChildViewById(R.id.recordCard, view) as MaterialCardView? != null) {
                                                                            id = R.id.divider
                                                                            val divider = ViewFinder.findChildViewById(R.id.divider, view)
                                                                            if (divider != null) {
                                                                                id = R.id.soundName
                                                                                val tvSound = ViewFinder.findChildViewById(R.id.soundName, view) as TextView?
                                                                                if (tvSound != null) {
                                                                                    id = R.id.layoutSound
                                                                                    val layoutSound = ViewFinder.findChildViewById(R.id.layoutSound, view) as LinearLayout?
                                                                                    if (layoutSound != null) {
                                                                                        id = R.id.timerLabel
                                                                                        val tvTimer = ViewFinder.findChildViewById(R.id.timerLabel, view) as TextView?
                                                                                        if (tvTimer != null) {
                                                                                            id = R.id.timerList
                                                                                            val rvSounds = ViewFinder.findChildViewById(R.id.timerList, view) as RecyclerView?
                                                                                            if (rvSounds != null) {
                                                                                                id = R.id.timerListOverlay
                                                                                                val countdownOverlay = ViewFinder.findChildViewById(R.id.timerListOverlay, view)
                                                                                                if (countdownOverlay != null) {
                                                                                                    id = R.id.recordGroup
                                                                                                    val recordGroup = ViewFinder.findChildViewById(R.id.recordGroup, view) as Group?
                                                                                                    if (recordGroup != null) {
                                                                                                        // The arguments are positional, so this order must
                                                                                                        // match the CameraPreviewBinding constructor.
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
        // At this point id is the last view looked up, which is the first one that was missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun observeViewModel() {
        // The options are hidden only while recording and shown in every other state.
        flowCollect(cameraViewModel.recordState) { state ->
            binding.optionsGroup.isVisible = state != RecordState.RECORDING
        }
        // The pair is the selected position and the filter list. A negative position submits the
        // list without scrolling.
        flowCollect(cameraViewModel.filterUiState) { (index, filters) ->
            filterAdapter.value.submitList(filters)
            if (index >= 0) {
                binding.rvFilters.scrollToPosition(index)
            }
        }
        // Each filter type replaces the overlay over the camera, which becomes cameraHelper.
        flowCollect(cameraViewModel.filterType, FilterTypeApplier(this))
        // recordState is collected a second time here, so RecordStateHandler runs alongside the
        // options-visibility collector.
        flowCollect(cameraViewModel.recordState, RecordStateHandler(this))
        // A recording that failed (no video after SAVING, or a camera error) shows the error text.
        flowCollect(cameraViewModel.tickFlow, RecordErrorSuspend(this))
        // The countdown list and icon, the countdown's seconds, and its end, which starts recording.
        @Suppress("UNCHECKED_CAST")
        flowCollect(cameraViewModel.selectedCountdown, CountdownListLambda(this, null) as suspend (Pair<CountdownTime, List<CountdownTime>>) -> Unit)
        // Every value of the remaining seconds is shown through updateTimerLabel.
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
        // Each emitted file is handed to the camera view as the target of a video snapshot.
        flowCollectLatest(cameraViewModel.recordEvents) { file ->
            binding.cameraView.takeVideoSnapshot(file)
        }
        // The sound's name (or the no-sound label) and the player's source.
        flowCollectLatest(cameraViewModel.loadedSound, SoundSelectionHandler(this))
    }

    override fun setupViews() {
        // The player observes the fragment's lifecycle here, not the view's.
        lifecycle.addObserver(playerController)
        with(binding.cameraView) {
            // Binding the camera to the view lifecycle opens and closes it with the view.
            setLifecycleOwner(viewLifecycleOwner)
            addCameraListener(cameraListener)
            addFrameProcessor(frameProcessor)
            // Frames are processed on two executors, with up to three frames pooled.
            setFrameProcessingExecutors(2)
            setFrameProcessingPoolSize(3)
            facing = Facing.FRONT
            mode = Mode.VIDEO
            // Front camera in video mode with device orientation turned off, recording audio as
            // AAC at 320,000 bits per second.
            setUseDeviceOrientation(false)
            audio = Audio.ON
            audioBitRate = 320_000
            audioCodec = AudioCodec.AAC
        }
        PagerSnapHelper().run {
            attachToRecyclerView(binding.rvFilters)
            binding.rvFilters.layoutManager =
                ZoomCenterLinearLayoutManager(RecyclerView.HORIZONTAL)
            // pad both sides so that an 80dp item can sit in the centre
            val padding = (binding.rvFilters.resources.displayMetrics.widthPixels -
                    (80 * Resources.getSystem().displayMetrics.density).toInt()) / 2
            // For example, with a screen width of 1080 px and a density of 2.75, 80dp is 220 px,
            // so the padding is (1080 − 220) / 2 = 430 px on each side.
            binding.rvFilters.setPadding(padding, 0, padding, 0)
            binding.rvFilters.adapter = filterAdapter.value
            // Inside run, this is the PagerSnapHelper, so the listener receives the snap helper,
            // the carousel and the fragment.
            binding.rvFilters.addOnScrollListener(
                ScrollIdleListener(
                    this,
                    binding.rvFilters,
                    this@CameraPreviewFragment
                )
            )
        }
        with(binding) {
            // rvSounds is the timerList view, so the countdown adapter fills the countdown list.
            rvSounds.adapter = countdownAdapter.value
            root.setBackgroundColor(Color.BLACK)
        }
        // The add-sound screen's result arrives under this key and goes to the view model. The key
        // is cleared in onDestroyView.
        setFragmentResultListener("request_sound_update") { _, bundle ->
            cameraViewModel.onSoundResult(bundle)
        }

        setFragmentResultListener("request_filter_update") { _, bundle ->
            cameraViewModel.onFilterResult(bundle)
        }

        // The system back press and btnBack share navigateBack.
        onBackPressed {
            navigateBack()
        }
        binding.btnBack.clickDebounce(::navigateBack)
        // Every click source here is routed to onClickListener, which dispatches on the view id.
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
        // Ids without a branch do nothing.
        when (view.id) {
            // The logged name is read after toggleFacing has been called.
            R.id.btnSwitchCamera -> {
                binding.cameraView.toggleFacing()
                sendEvent(
                    "click_swipe_camera",
                    mapOf("director" to binding.cameraView.facing.name)
                )
            }

            R.id.btnCountdown -> {
                // Flips the countdown list's visibility. A tap on the overlay flips it back
                // through the timerListOverlay branch.
                cameraViewModel._countdownListVisible.update { !it }
                sendEvent("click_countdown_item", null)
            }

            R.id.backButton -> {
                // Only opens the add-filter screen when a filter is selected and the list is not
                // empty; the selected filter's id travels in the arguments.
                val (index, filters) = cameraViewModel.filterUiState.value
                if (index >= 0 && filters.isNotEmpty()) {
                    val filterId = filters[index].id
                    val bundle = ActionPreviewToAddFilter(filterId).arguments
                    navigateTo(R.id.action_cameraPreviewFragment_to_addFilterFragment, bundle)
                    sendEvent("click_other_filter_preview", null)
                }
            }

            R.id.btnRecord -> {
                // The tap only emits a request, and the result of tryEmit is not checked.
                cameraViewModel.recordRequests.tryEmit(null)
            }

            R.id.layoutSound -> {
                val url = cameraViewModel.currentSound.value?.url
                val bundle = Bundle()
                // With no current sound the argument is an empty string. AddSoundFragment compares
                // this value with its selection to decide whether to confirm on leaving.
                bundle.putString("initialSound", url ?: "")
                navigateTo(R.id.action_cameraPreviewFragment_to_addSoundFragment, bundle)
                sendEvent("click_sound", null)
            }

            R.id.timerListOverlay -> {
                cameraViewModel._countdownListVisible.update { !it }
            }
        }
    }

    /**
     * Runs on CameraView's frame-processing threads. Frames are skipped while no overlay is set.
     */
    private val frameProcessor = FrameProcessor { frame ->
        cameraHelper?.onFrame(frame)
    }

    // Recording start, the video (-> result preview) and camera errors drive the record state.
    private val cameraListener: CameraListener = RecordingCallback(this)


    /**
     * Removes the result listeners, the camera listener and the frame processor before the view is
     * destroyed, undoing what setupViews added.
     */
    override fun onDestroyView() {
        clearFragmentResultListener("request_sound_update")
        clearFragmentResultListener("request_filter_update")
        with(binding.cameraView) {
            removeCameraListener(cameraListener)
            removeFrameProcessor(frameProcessor)
        }
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen during a recording moves the state to SAVING; any other state is left
        // as it is.
        if (cameraViewModel.recordState.value == RecordState.RECORDING) {
            cameraViewModel.updateRecordState(RecordState.SAVING)
        }
    }
}
