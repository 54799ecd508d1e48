/*
 * Shows one preview page: it binds the detail view model's state to the layout and sends its
 * events to TryNowContinuation. It hooks page selection and seek callbacks onto the injected
 * player view model. The player follows the lifecycle: it pauses in onPause, resumes in onResume
 * when prepared and is released in onDestroyView. When it is not prepared, onResume asks the
 * detail view model to load, which leads to a new state binding. The permission launcher is
 * registered when the fragment is built.
 */
package com.veltelix.pirates.face.delay.presentation.page.filter_preview_detail.item

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import databinding.ItemPreviewDetailBinding
import extensions.collectFlow as observeEvents
import extensions.collectFlow as observeFlow
import app.preview.detail.TryNowContinuation
import app.preview.detail.ItemPreviewDetailFragmentArgs
import app.preview.detail.PreviewDetailLambda
import app.preview.detail.PreviewDetailViewModel
import app.preview.detail.SeekCallback
import app.preview.detail.bindFilterPreview
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import player.PlayerViewModel
import app.preview.detail.ActivityResultHandler
import permission.PermissionState
import extensions.onClick as setOnThrottleClick

class ItemPreviewDetailFragment : BaseBindingFragment<ItemPreviewDetailBinding>() {

    val fragmentArgs: ItemPreviewDetailFragmentArgs by navArgs()

    /**
     * Built by PreviewDetailLambda case 2 on first access, not at construction.
     */
    @JvmField val controlsLazy = lazy(PreviewDetailLambda(this, 2))

    val detailViewModel: PreviewDetailViewModel by viewModel()

    /**
     * Injected lazily through Koin on first access.
     */
    val playerViewModel: PlayerViewModel by inject()
    private val effectsCaptureViewModel: PlayerViewModel by inject()
    @JvmField val unusedLazy: Lazy<PermissionState> = inject()

    /**
     * Registered in a field initializer, since the Activity Result API requires registration
     * before the fragment reaches the started state.
     */
    @JvmField val activityLauncher = registerForActivityResult(
        RequestMultiplePermissions(),
        ActivityResultHandler(this, 15)
    )

    override fun createBinding() = ItemPreviewDetailBinding.inflate(layoutInflater)

    override fun setupWindowInsets() = Unit

    override fun observeState() {
        // Each state is cast to a nullable FilterPreview, so a null state still reaches
        // bindFilterPreview.
        observeFlow(detailViewModel.state) { bindFilterPreview(it as FilterPreview?) }

        observeEvents(detailViewModel.events, TryNowContinuation(this, null) as suspend (Any?) -> Unit)
    }

    override fun setupViews() {
        // These callbacks hold this fragment and stay on the player view model until they are
        // replaced.
        playerViewModel.onPageSelected = PreviewDetailLambda(this, 0)

        playerViewModel.onSeek = SeekCallback(this, 0)

        binding.actionLayout.setOnThrottleClick(PreviewDetailLambda(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Release follows super.onDestroyView, so the player is freed each time the view goes
        // away.
        playerViewModel.release()
    }

    override fun onPause() {
        super.onPause()
        playerViewModel.pause()
    }

    override fun onResume() {
        super.onResume()
        // A prepared player simply resumes, while an unprepared one, as on the first resume,
        // starts a load instead.
        if (playerViewModel.isPrepared()) {
            playerViewModel.resume()
        } else {
            detailViewModel.load()
        }
    }
}
