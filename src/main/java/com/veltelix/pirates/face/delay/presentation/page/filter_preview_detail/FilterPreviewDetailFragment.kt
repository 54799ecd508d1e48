/*
 * Shows a pager of previews for the category passed in the navigation arguments. setupViews
 * creates the adapter, and FiltersCollector takes the view model's filters flow, so anything that
 * reads pagerAdapter before setupViews runs throws UninitializedPropertyAccessException. System
 * back goes to PreviewDetailActions, while the back button calls navigateBack, which shows an
 * interstitial and logs which item was on screen. Ads load once per view setup, and the screen is
 * logged on every resume.
 */
package com.veltelix.pirates.face.delay.presentation.page.filter_preview_detail

import android.view.View
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.veltelix.pirates.face.delay.domain.model.Category
import app.wrapper.PreviewDetailBinding
import extensions.handleBackPress as doOnBackPressed
import extensions.loadBannerAndNative
import extensions.logEvent
import extensions.logScreen
import extensions.collectFlow as observeFlow
import extensions.showInterstitial
import insets.WindowInsetsHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.filterpreview.detail.FilterPreviewDetailArgs
import app.filterpreview.detail.FilterPreviewDetailViewModel
import previewdetail.FiltersCollector
import previewdetail.PageChangeCallback
import previewdetail.PreviewDetailActions
import app.filterpreview.detail.PreviewPagerAdapter
import extensions.onClick as setOnThrottleClick

class FilterPreviewDetailFragment : BaseBindingFragment<PreviewDetailBinding>() {

    private val viewModel: FilterPreviewDetailViewModel by viewModel()

    val args: FilterPreviewDetailArgs by navArgs()

    /**
     * Lazy so the arguments are read only on first use, not when the fragment is built.
     */
    private val category: Category by lazy {
        args.category
    }

    /**
     * Starts at -1, which is outside any valid pager index.
     */
    var selectedPage = -1
    private lateinit var _pagerAdapter: PreviewPagerAdapter
    val pagerAdapter: PreviewPagerAdapter
        get() = _pagerAdapter

    override fun createBinding() = PreviewDetailBinding.inflate(layoutInflater)

    override fun setupWindowInsets() {
        // Window insets are handled on the container, not on the root.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, WindowInsetsHandler(10))
    }

    override fun observeState() {
        observeFlow(viewModel.filters, FiltersCollector(this, null))
    }

    override fun setupViews() {
        _pagerAdapter = PreviewPagerAdapter(this, category)

        binding.pager.apply {
            adapter = _pagerAdapter
            // Turns off the overscroll effect at the first and last page.
            overScrollMode = View.OVER_SCROLL_NEVER
            registerOnPageChangeCallback(PageChangeCallback(this@FilterPreviewDetailFragment, 0))
        }

        doOnBackPressed(PreviewDetailActions(this, 0))

        binding.backButton.setOnThrottleClick(this::navigateBack)

        // The two placement keys go with the banner view and the ad container, in that order.
        loadBannerAndNative(
            "banner_list", "native_preview", binding.banner, binding.adContainer
        )
    }

    fun navigateBack() {
        // The logging below runs as soon as this call returns.
        showInterstitial("full_back_home", PreviewDetailActions(this, 1))
        val itemPosition = binding.pager.currentItem
        val itemList = _pagerAdapter.differ.currentList
        // Leaves without logging when the index is past the list, for example currentItem 0 with
        // an empty list.
        if (itemPosition >= itemList.size) return
        val item = itemList[itemPosition]
        // An empty tracking value is logged as "ads", so video_id is never an empty string.
        val itemName = item.tracking.ifEmpty { "ads" }
        logEvent("click_back_preview", mapOf("video_id" to itemName))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs it again.
        logScreen("DetailVideo_PreviewTrending")
    }
}
