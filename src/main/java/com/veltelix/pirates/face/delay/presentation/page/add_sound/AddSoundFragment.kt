/*
 * Shows a list of sounds, lets the user pick one, and then confirms the pick or leaves without it.
 * A tap in the list only records the sound in SoundSelectionViewModel. The view model's uiState is
 * collected and handed to SoundLoadCoroutine, and its events go to ApplyEventHandler. The player
 * controller follows the view lifecycle and is stopped whenever a sound finishes playing. Leaving
 * goes straight back when the selection still has the url the screen opened with; otherwise
 * ApplyEventDialog is shown first.
 */
package com.veltelix.pirates.face.delay.presentation.page.add_sound

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment
import m2.ViewLookup as ViewFinder
import extensions.onClick as clickDebounce
import com.veltelix.pirates.face.delay.R
import com.veltelix.ads.NativeAdView
import com.veltelix.pirates.face.delay.domain.model.filter.Sound
import common.ToolbarBinding
import app.wrapper.AddSoundBinding
import app.dialog.ApplyEventDialog
import app.filter.diff.ApplyEventHandler
import extensions.collectFlow as flowCollect
import extensions.collectLatestFlow as flowCollectLatest
import ext.loadAndDisplayNativeAd
import extensions.logScreen as logFirebaseEventExt
import extensions.handleBackPress as onBackPressed
import extensions.popBackStack as popBackNavigate
import extensions.logEvent as sendEvent
import kotlinx.coroutines.Job
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import player.PlayState
import player.PlayerController
import player.PlayerListener
import app.filter.diff.AddSoundFragmentArgs
import app.filter.diff.SoundAdapter
import app.filter.diff.SoundSelectionViewModel
import app.filter.diff.SoundLoadCoroutine
import app.filter.diff.TimerUpdateCoroutine
import app.extensions.launchOnLifecycle

class AddSoundFragment :
    BaseBindingFragment<AddSoundBinding>() {

    /**
     * Holds the timer coroutine started by updatePlaybackState. Each start cancels the previous
     * job, so at most one runs, and onDestroyView cancels and clears it.
     */
    var loadJob: Job? = null
    private val args by navArgs<AddSoundFragmentArgs>()
    /**
     * This is the url passed as the initialSound argument. checkAndShowConfirmDialog compares it
     * with the current selection to decide whether leaving needs confirmation.
     */
    val initialSoundUrl: String by lazy { args.initialSound }

    val selectionViewModel: SoundSelectionViewModel by viewModel()
    val playerController: PlayerController by inject()

    /**
     * A tap records the sound as the selection; the selection's uiState then drives playback.
     */
    val soundsAdapter = lazy {
        SoundAdapter { sound ->
            selectionViewModel.selectSound(sound)
        }
    }

    /**
     * Looks up the three required children in order. id always holds the view being looked up, so
     * the exception names the first missing one. For example, if rvSounds is absent, id is
     * R.id.rvSounds when the throw is reached.
     */
    override fun createBinding(): AddSoundBinding {
        val view = layoutInflater.inflate(R.layout.fragment_add_sound, null, false)
        // id of the view currently looked up, reported if it is missing
        var id = R.id.nativeAdView
        val nativeAdView = ViewFinder.findChildViewById(R.id.nativeAdView, view) as NativeAdView?
        if (nativeAdView != null) {
            id = R.id.rvSounds
            val rvSounds = ViewFinder.findChildViewById(R.id.rvSounds, view) as RecyclerView?
            if (rvSounds != null) {
                id = R.id.header
                val toolbarView = ViewFinder.findChildViewById(R.id.header, view)
                if (toolbarView != null) {
                    val toolbar = ToolbarBinding.bind(toolbarView)
                    return AddSoundBinding(view as ConstraintLayout, rvSounds, nativeAdView, toolbar)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun observeViewModel() {
        flowCollect(selectionViewModel.uiState) { state ->
            SoundLoadCoroutine(this)(state)
        }
        // Each emission is handled by ApplyEventHandler: keep goes back, apply returns the sound.
        flowCollectLatest(selectionViewModel.eventsFlow) {
            ApplyEventHandler(this).handle(it)
        }
    }

    override fun setupViews() {
        binding.toolbar.title.text = getString(R.string.title_add_sound)
        binding.rvSounds.adapter = soundsAdapter.value
        // The controller observes the view's lifecycle rather than the fragment's, which matches
        // its release in onDestroyView.
        viewLifecycleOwner.lifecycle.addObserver(playerController)
        playerController.addListener(playerListener)
        // Both the system back press and the toolbar back button go through the same
        // unchanged-or-confirm check.
        onBackPressed { checkAndShowConfirmDialog() }

        binding.toolbar.btnBack.clickDebounce(::checkAndShowConfirmDialog)
        binding.toolbar.btnConfirm.clickDebounce(::confirmSelectedSound)

        loadAndDisplayNativeAd(binding.nativeAdView, "native_add_music")

        sendEvent("osv_list_sounds", null)
    }

    /**
     * A completed sound is stopped; every other play state is ignored.
     */
    private val playerListener = object : PlayerListener {

        override fun onPlayStateChanged(state: PlayState, selectedSound: Sound) {
            if (state == PlayState.Completed) {
                playerController.stop()
            }
        }
    }

    var isFirstLoad = true

    private fun confirmSelectedSound() {
        selectionViewModel.applySoundSelection()
    }

    fun checkAndShowConfirmDialog() {
        // first is the selected Sound. An equal url means the selection is unchanged, so the
        // screen is popped without asking.
        if (selectionViewModel.uiState.value.first.url == initialSoundUrl) {
            popBackNavigate(null)
        } else {
            ApplyEventDialog().run {
                show(this@AddSoundFragment.childFragmentManager, tag)
            }

        }
        // The back click is logged on both branches, whether or not the dialog is shown.
        sendEvent("click_back_list_sounds", null)
    }

    /** TaskRunnable case 0: follows the playing sound, its elapsed time ticking in the list. */
    fun updatePlaybackState() {
        // The old job is cancelled first so that two timers never update the list at once.
        loadJob?.cancel()
        loadJob = launchOnLifecycle { TimerUpdateCoroutine(this@AddSoundFragment)(this) }
    }

    override fun onDestroyView() {
        // Detaches the listener added in setupViews and releases the player before the view goes.
        // The job is cleared so that a later start begins from null.
        playerController.removeListener(playerListener)
        playerController.release()
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        logFirebaseEventExt("DetailVideo_ChooseSound")
    }
}
