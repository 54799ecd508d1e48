/*
 * Plays a saved video and offers back, delete and share actions. observeViewModel collects two
 * flows from videoViewModel: videoFlow for the current video and currentParamsVideoStateFlow for
 * player parameters. The player controller is created lazily and follows the lifecycle: it is
 * paused in onPause, resumed in onResume and released in onDestroyView. All three buttons share
 * onClickListener, which branches on the view id.
 */
package com.veltelix.pirates.face.delay.presentation.page.video_detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView

import app.dialog.DeleteConfirmDialog
import app.preview.detail.SeekCallback
import app.wrapper.FragmentMyVideoDetailBinding

import base.BaseBindingFragment

import m2.ViewLookup.findChildViewById as findChildView

import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.presentation.custom.ControlButtonView
import com.google.android.material.progressindicator.CircularProgressIndicator

import extensions.collectFlow
import extensions.logEvent
import extensions.logScreen
import extensions.collectFlow as observeStateFlow
import extensions.handleBackPress as onBackPressed
import extensions.popBackStack
import app.extensions.shareVideo

import app.camera.ui.ProviderFactory

import lambdas.FragmentCallback
import lambdas.LazyViewModelLambda

import player.VideoPlayerController

import videodetail.MyVideoDetailViewModel
import videodetail.PlayerParamsCollector
import videodetail.VideoDetailLambda
import videodetail.VideoStateCollector

import extensions.onViewClick as setOnSafeClickListener

class MyVideoDetailFragment : BaseBindingFragment<FragmentMyVideoDetailBinding>() {

    /**
     * NONE mode uses no locking, so the first read must happen on a single thread.
     */
    val videoViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        LazyViewModelLambda(25, this, VideoDetailLambda(this, 1))
    )

    /**
     * The delegate is kept as a Lazy object and the property below casts its value on every read;
     * the first read creates the controller under a lock.
     */
    val playerControllerDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED, VideoDetailLambda(this, 0))

    /**
     * Any read, including the one in onPause, creates the controller if it does not exist yet.
     */
    val playerController: VideoPlayerController
        get() = playerControllerDelegate.value as VideoPlayerController

    override fun createBinding(): FragmentMyVideoDetailBinding {
        val view = layoutInflater.inflate(R.layout.fragment_my_video_detail, null, false)
        // id records the lookup in progress, so the thrown message names the missing view.
        var id = R.id.backButton
        val backButton = findChildView(R.id.backButton, view) as ImageView?
        if (backButton != null) {
            id = R.id.recentVideoButton
            val recentVideoButton = findChildView(R.id.recentVideoButton, view) as ImageView?
            if (recentVideoButton != null) {
                id = R.id.controlButton
                val controlButton = findChildView(R.id.controlButton, view) as ControlButtonView?
                if (controlButton != null) {
                    id = R.id.deleteIcon
                    val deleteIcon = findChildView(R.id.deleteIcon, view) as TextView?
                    if (deleteIcon != null) {
                        id = R.id.loadingProgressBar
                        val loadingProgressBar = findChildView(R.id.loadingProgressBar, view) as CircularProgressIndicator?
                        if (loadingProgressBar != null) {
                            id = R.id.playerView
                            val playerView = findChildView(R.id.playerView, view) as PlayerView?
                            if (playerView != null) {
                                // The root must be a ConstraintLayout or the cast throws.
                                return FragmentMyVideoDetailBinding(
                                    view as ConstraintLayout,
                                    backButton,
                                    recentVideoButton,
                                    controlButton,
                                    deleteIcon,
                                    loadingProgressBar,
                                    playerView
                                )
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
        // observeStateFlow is an alias of collectFlow, so both flows are collected by the same
        // function, each with its own collector.
        observeStateFlow((videoViewModel as MyVideoDetailViewModel).videoFlow, VideoStateCollector(this, null))
        collectFlow(
            (videoViewModel as MyVideoDetailViewModel).currentParamsVideoStateFlow,
            PlayerParamsCollector(this, null)
        )
    }

    override fun setupViews() {
        // The callbacks are wired in setupViews, so they are attached again each time the view is
        // built.
        playerController.onStateChanged = ProviderFactory(this, 4)
        playerController.onSeek = SeekCallback(this, 2)

        // System back is routed to FragmentCallback and does not go through onClickListener.
        onBackPressed(FragmentCallback(this, 25))
        binding.backButton.setOnSafeClickListener(::onClickListener)
        binding.recentVideoButton.setOnSafeClickListener(::onClickListener)
        binding.deleteIcon.setOnSafeClickListener(::onClickListener)
        logEvent("osv_detailed_my_video", null)
    }

    override fun onDestroyView() {
        // The player is released before the base class tears the view down.
        playerController.release()
        super.onDestroyView()
    }

    override fun onPause() {
        // Playback stops before the base onPause runs.
        playerController.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        logScreen("MyVideo_DetailVideo")
        // Playback resumes after the screen is logged.
        playerController.resume()
    }

    fun onClickListener(view: View) {
        when (view.id) {
            R.id.backButton -> {
                logEvent("click_back_my_video", null)
                // Leaves the screen directly, with no interstitial.
                popBackStack(null)
            }

            R.id.recentVideoButton -> {
                // Playback is paused before the confirmation dialog opens, so the video does not
                // keep running behind it.
                playerController.pause()
                val dialog = DeleteConfirmDialog()
                // A dialog that has not been added yet has a null tag, so it is shown under a null
                // tag.
                dialog.show(childFragmentManager, dialog.tag)
                logEvent("click_delete_my_video", null)
            }

            R.id.deleteIcon -> {
                // With no current video the branch returns early, so nothing is shared or logged.
                val video = (videoViewModel as MyVideoDetailViewModel).videoFlow.state.value ?: return
                shareVideo(video.path)
                logEvent("click_share_my_video", null)
            }
        }
    }
}
