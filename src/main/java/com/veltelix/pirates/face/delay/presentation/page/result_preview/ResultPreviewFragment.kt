/*
 * Plays back a finished video, offers to save it and, when a flag allows, shows a scrollable
 * filter list. The view model, the navigation arguments, the video path and length, and the
 * playback controller are all created lazily. The helper objects built with this fragment reach
 * them through its public fields. initViews prepares the controller with the video path and
 * attaches its player to the view; pause, resume and view destruction then pause, play and release
 * that same controller.
 */
package com.veltelix.pirates.face.delay.presentation.page.result_preview

import android.view.View
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.veltelix.pirates.face.delay.R
import guideline.GuidelineDependencies
import app.wrapper.ResultPreviewBinding
import app.dialog.DiscardDialog
import extensions.collectFlow
import extensions.collectLatestFlow
import extensions.handleBackPress
import extensions.loadNativeAd
import extensions.logEvent
import extensions.logScreen
import app.filter.diff.DependencyFactory
import playback.PlayerStateCallback
import player.PlaybackController
import app.camera.ui.ProviderFactory
import app.resultpreview.BackSaveCollector
import app.resultpreview.FilterListCollector
import app.resultpreview.FilterPreviewAdapter
import app.resultpreview.PreviewActionRunnable
import app.resultpreview.PreviewMessageAction
import app.resultpreview.PreviewScrollListener
import app.resultpreview.PreviewStateAccessor
import app.resultpreview.PreviewVisibilityAction
import result.ResultDependencyProvider
import app.resultpreview.ResultPreviewFragmentArgs
import app.resultpreview.ResultPreviewLazyProvider
import app.resultpreview.ResultPreviewViewModel
import result.SaveVideoTask
import tasks.launchTask
import extensions.onClick as click
import extensions.onViewClick as clickView
import extensions.gone

class ResultPreviewFragment : BaseBindingFragment<ResultPreviewBinding>() {
    @JvmField var previewController: kotlinx.coroutines.Job? = null
    private val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        DependencyFactory(21, this, ResultPreviewLazyProvider(this, 2))
    )
    /**
     * These are lazy navigation arguments, resolved from the fragment's arguments on first read.
     */
    @JvmField val ownerViewModel = navArgs<ResultPreviewFragmentArgs>()
    @JvmField val previewHelper = lazy(PreviewStateAccessor(this, 0))

    private val videoPath by lazy(PreviewStateAccessor(this, 1))
    private val videoLength by lazy(PreviewStateAccessor(this, 2))
    /**
     * This lazy is synchronized, so concurrent first reads still create a single controller. That
     * instance is kept for the fragment's whole life, across view recreations.
     */
    private val playerControllerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ResultDependencyProvider(this, 0))
    /**
     * The flag is read as a Boolean in both observeData and initViews. The uiState collection and
     * the recycler are therefore switched on or off together, and when it is false the recycler
     * and empty text are hidden.
     */
    private val showNativeAd by lazy(GuidelineDependencies(1))
    @JvmField val adapter = lazy(PreviewStateAccessor(this, 3))

    val playerController: PlaybackController
        get() = playerControllerLazy.value as PlaybackController

    // Shared handler for the toolbar back button and the control button
    fun onViewClicked(view: View) {
        // Any other view id is ignored.
        when (view.id) {
            R.id.back_button -> {
                val dialog = DiscardDialog()
                dialog.show(childFragmentManager, dialog.tag)
                logEvent("click_back_preview_result", null)
            }

            R.id.save_text -> {
                val previewViewModel = viewModel as ResultPreviewViewModel
                // Saving starts only when the view model already holds a result path; the click is
                // logged either way.
                if (previewViewModel.resultPath.isNotEmpty()) {
                    previewViewModel.launchTask(SaveVideoTask(previewViewModel))
                }
                logEvent("click_save_preview_result", null)
            }
        }
    }

    override fun inflateBinding(): ResultPreviewBinding {
        return ResultPreviewBinding.inflate(layoutInflater)
    }

    override fun observeData() {
        if (showNativeAd as Boolean) {
            collectFlow((viewModel as ResultPreviewViewModel).uiState, FilterListCollector(this, null) as suspend (Any?) -> Unit)
        }
        collectFlow((viewModel as ResultPreviewViewModel).loadingState, PreviewVisibilityAction(this))
        collectLatestFlow((viewModel as ResultPreviewViewModel).filterFlow, PreviewMessageAction(this))
        collectLatestFlow((viewModel as ResultPreviewViewModel).shareFlow, BackSaveCollector(this, null) as suspend (Any?) -> Unit)
    }

    override fun initViews() {
        binding.controls.title.text = getString(R.string.title_save_result)
        if (!(showNativeAd as Boolean)) {
            binding.emptyText.gone()
            binding.recycler.gone()
        } else {
            binding.recycler.adapter = adapter.value as FilterPreviewAdapter
            binding.recycler.addOnScrollListener(PreviewScrollListener(this, 0))
        }

        // The callback is assigned before the player is fetched and prepared below.
        playerController.seekCallback = PlayerStateCallback(this, 1)

        // The player is attached to the view before prepare is called with the video path.
        val player = playerController.getPlayer(true)
        binding.playerView.player = player
        // Taps on the player card go to ProviderFactory case 15, which holds the controller rather
        // than the fragment.
        binding.playerCard.click(ProviderFactory(playerController, 15))

        PlaybackController.prepare(playerController, videoPath as String)

        handleBackPress(PreviewActionRunnable(this, 0))
        binding.controls.backButton.clickView(::onViewClicked)
        binding.controlButton.clickView(::onViewClicked)
        loadNativeAd(binding.nativeAd, "native_save")

        // Video length bucket reported with the preview event
        val length = (videoLength as Number).toInt()
        val range = when (length) {
            in 0..3 -> "0-3s"
            in 4..10 -> "3s-10s"
            in 11..20 -> "10s-20s"
            in 21..30 -> "20s-30s"
            in 31..45 -> "30s-45s"
            in 46..60 -> "45s-1p"
            in 61..90 -> "1p-1p30s"
            in 91..120 -> "1p30s-2p"
            in 121..150 -> "2p-2p30s"
            else -> "2p30s-3p"
        }
        logEvent("osv_preview_result", mapOf("result_video_length" to range))
    }

    override fun onDestroyView() {
        // The player is released on every view destruction, before the base class tears down. The
        // next initViews gets a player from the same controller again.
        playerController.release()
        super.onDestroyView()
    }

    override fun onPause() {
        // Playback is paused before the base onPause and resumed after the base onResume, so it
        // only runs while the fragment is resumed.
        playerController.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        logScreen("DetailVideo_PreviewResult")
        playerController.play()
    }
}
