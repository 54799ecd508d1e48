package com.veltelix.pirates.face.delay.presentation.page.home.filters.previews

import androidx.recyclerview.widget.GridLayoutManager
import base.BaseBindingFragment
import databinding.FilterPreviewBinding
import extensions.collectFlow
import app.filter.diff.DependencyFactory
import ads.bridge.SwitchProviderLambda
import previews.FilterPreviewAdapter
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
    private val adapter by lazy(FilterPreviewListProvider(this, 1))

    override fun initData() {
    }

    override fun inflateBinding(): FilterPreviewBinding {
        return FilterPreviewBinding.inflate(layoutInflater)
    }

    override fun observeData() {
        collectFlow((viewModel as FilterPreviewListViewModel).previews, FilterPreviewsCollector(this, null))
    }

    override fun initViews() {
        binding.recycler.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recycler.adapter = adapter as FilterPreviewAdapter
    }
}
