/*
 * Shows one category's filter previews as a two-column grid and opens the preview detail screen
 * when an item is tapped. The view model comes lazily from DependencyFactory. Each previews
 * emission goes to FilterPreviewsCollector, which holds this fragment. The adapter is created on
 * its first read in initViews and then reused for later emissions.
 */
package com.veltelix.pirates.face.delay.presentation.page.home.filters.previews

import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.domain.model.Category
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import base.BaseBindingFragment
import databinding.FilterPreviewBinding
import extensions.collectFlow
import app.filter.diff.DependencyFactory
import ads.bridge.SwitchProviderLambda
import app.filter.preview.FilterPreviewAdapter
import app.filter.preview.FilterPreviewListProvider
import app.filter.preview.FilterPreviewListViewModel
import previews.FilterPreviewsCollector

class FilterPreviewListFragment : BaseBindingFragment<FilterPreviewBinding>() {
    private val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        DependencyFactory(13, this, SwitchProviderLambda(this, 16))
    )
    private val stateHolder by lazy(
        LazyThreadSafetyMode.NONE,
        DependencyFactory(14, this, FilterPreviewListProvider(this, 0))
    )
    /**
     * The adapter uses the default synchronized lazy mode, unlike the view model, and is built by
     * FilterPreviewListProvider case 1 on first read.
     */
    val adapter by lazy(FilterPreviewListProvider(this, 1))

    override fun initData() {
    }

    override fun inflateBinding(): FilterPreviewBinding {
        return FilterPreviewBinding.inflate(layoutInflater)
    }

    override fun observeData() {
        collectFlow((viewModel as FilterPreviewListViewModel).previews, FilterPreviewsCollector(this, null))
    }

    override fun initViews() {
        // Two spans give two previews per row.
        binding.recycler.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recycler.adapter = adapter as FilterPreviewAdapter
    }

    /** Opens the preview pager of this grid's category at the tapped position. */
    fun onFilterPreviewClick(preview: FilterPreview, position: Int) {
        // A missing bundle, a missing key or a value that is not a Category all fall back to
        // TRENDING, so the navigation bundle always carries a category.
        val category = arguments?.getSerializable("category") as? Category ?: Category.TRENDING
        // The tapped position is passed as initialPosition next to the category, so the
        // destination gets both the list and the index within it.
        Navigation.findNavController(requireActivity(), R.id.nav_host).navigate(
            R.id.action_mainFragment_to_filterPreviewDetailFragment,
            bundleOf("initialPosition" to position, "category" to category)
        )
    }
}
