/*
 * Shows a swipeable guideline pager with a Next button that a countdown from GuidelineViewModel
 * keeps locked. Page swipes reach the view model and GuidelineStateUpdater through a callback
 * flow, and the view model drives the pager back through currentPage. It moves on to the camera
 * preview through preloadHandler. Data loads through viewModel.load only when permissionState
 * reports access, either after the permission dialog returns or on a resume flagged by
 * pendingResume.
 */
package com.veltelix.pirates.face.delay.presentation.page.guideline

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import base.BaseBindingFragment
import com.veltelix.pirates.face.delay.domain.model.Guideline
import databinding.FragmentGuidelineBinding
import extensions.onClick
import extensions.show
import app.camera.ui.CameraPreviewArgs
import com.veltelix.pirates.face.delay.R
import guideline.GuidelineAdapter
import guideline.GuidelineNextAction
import guideline.GuidelineStateUpdater
import guideline.GuidelineDependencies
import guideline.GuidelineFragmentArgs
import guideline.GuidelineViewModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.PermissionState
import extensions.collectFlow as collectIn
import extensions.collectLatestFlow as collectLatestIn

class GuidelineFragment : BaseBindingFragment<FragmentGuidelineBinding>() {

    // Khi true, onResume kiểm tra lại quyền rồi mới tải dữ liệu.
    var pendingResume: Boolean = false

    val args: GuidelineFragmentArgs by navArgs()

    private val navController by lazy { findNavController() }

    val viewModel: GuidelineViewModel by viewModel()

    private val pagerAdapter by lazy { GuidelineDependencies(0).invoke() as GuidelineAdapter }
    val permissionState: PermissionState by inject()

    private var firstResume: Boolean = true

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. The callback ignores the result map and asks permissionState
     * again, so nothing loads unless access is reported.
     */
    val permissionLauncher = registerForActivityResult(RequestMultiplePermissions()) {
        if (permissionState.isGranted()) {
            refreshData()
        }
    }

    // Phát vị trí trang mỗi khi ViewPager2 chuyển trang.
    private val pageSelections = callbackFlow {
        // The flow is cold and reads binding only when collected, so collection must start after
        // the view exists. awaitClose unregisters the callback when the collector is cancelled, so
        // no listener outlives the collection.
        val pager = binding.pager
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                trySend(position)
            }
        }
        pager.registerOnPageChangeCallback(callback)
        awaitClose { pager.unregisterOnPageChangeCallback(callback) }
    }

    override fun createBinding(): FragmentGuidelineBinding =
        FragmentGuidelineBinding.inflate(layoutInflater)

    override fun setupInsets() {}

    override fun setupViews() {
        with(binding) {
            pager.adapter = pagerAdapter
            pageIndicator.attachTo(pager)
            pagerAdapter.submitList(Guideline.entries)
            mbNext.onClick { GuidelineNextAction(this@GuidelineFragment, 1).invoke() }
        }
    }

    override fun observeFlows() {
        collectIn(pageSelections) { position ->
            viewModel.onPageSelected(position)
            // The pager was filled from Guideline.entries in order, so the selected position
            // indexes that same list; page 2 maps to Guideline.entries[2].
            GuidelineStateUpdater(this@GuidelineFragment).onGuidelineSelected(Guideline.entries[position])
        }

        // The guideline is marked seen: open the camera with the preview (a second load finds
        // the guideline already left).
        collectIn(viewModel.preloadHandler) {
            // Navigating by an action id that the current destination lacks throws, so an emission
            // that arrives after the guideline screen has been left is dropped.
            if (navController.currentDestination?.id == R.id.guidelineFragment) {
                navController.navigate(R.id.action_guidelineFragment_to_cameraPreviewFragment, CameraPreviewArgs(args.previewId).toBundle())
            }
        }

        // Moving the pager fires onPageSelected, which sends the new position back to the view
        // model through pageSelections.
        collectIn(viewModel.currentPage) { page -> binding.pager.setCurrentItem(page, true) }

        collectLatestIn(viewModel.countdown) { (isCounting, seconds) ->
            updateNextButton(isCounting, seconds)
        }
    }

    // Hiện số giây đếm ngược thay cho icon khi nút Next còn bị khoá.
    fun updateNextButton(isCounting: Boolean, seconds: Int) {
        // The locked look needs both a running countdown and a positive count, so a countdown at 0
        // seconds already shows the unlocked button. With 3 seconds, the text is
        // guideline_countdown formatted with 3.
        if (isCounting && seconds > 0) {
            // INVISIBLE rather than GONE keeps each view's space, so the button keeps its layout
            // between the two states.
            binding.ivNext.visibility = View.INVISIBLE
            binding.tvCountdown.show()
            binding.tvCountdown.text = getString(R.string.guideline_countdown, seconds)
            binding.mbNext.setBackgroundResource(R.drawable.bg_guideline_next_locked)
        } else {
            binding.ivNext.show()
            binding.tvCountdown.visibility = View.INVISIBLE
            binding.mbNext.setBackgroundResource(R.drawable.bg_guideline_next_unlocked)
        }
    }

    fun refreshData() {
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the permission check, so a resume without permission is not
        // retried on later resumes.
        if (pendingResume) {
            pendingResume = false
            if (permissionState.isGranted()) {
                refreshData()
            }
        }

        if (firstResume) {
            firstResume = false
        }
    }
}
