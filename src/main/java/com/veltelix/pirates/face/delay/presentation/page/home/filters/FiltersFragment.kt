/*
 * Shows the home filter categories as tabs over a view pager. Every category list emitted by the
 * lazily built view model is handed to TabsSetupCoroutine. Tab selections and page changes go to
 * listener objects that hold this fragment, and that is how the tabs and the pager work together.
 */
package com.veltelix.pirates.face.delay.presentation.page.home.filters

import base.BaseBindingFragment
import databinding.FiltersBinding
import extensions.collectFlow
import extensions.logEvent
import extensions.logScreen
import app.filter.diff.DependencyFactory
import filters.CategoryTabSelectListener
import filters.FilterAdapter
import filters.FilterState
import filters.TabsSetupCoroutine
import kotlin.jvm.internal.Ref
import ads.bridge.SwitchProviderLambda
import app.filterpreview.detail.CallbackMultiplexer

class FiltersFragment : BaseBindingFragment<FiltersBinding>() {

    override fun initData() {
    }

    override fun inflateBinding(): FiltersBinding {
        return FiltersBinding.inflate(layoutInflater)
    }

    var filterAdapter: FilterAdapter? = null
    /**
     * The view model is created without synchronization on first read, so that read must not race
     * across threads.
     */
    val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        DependencyFactory(12, this, SwitchProviderLambda(this, 14))
    )

    override fun observeData() {
        collectFlow((viewModel as FilterState).categories) { TabsSetupCoroutine(it, this) }
    }

    override fun initViews() {
        // This is a mutable box shared with the listener, so a change the listener makes persists
        // between callbacks; it starts as true, before any tab is selected.
        val isFirstSelection = Ref.BooleanRef()
        isFirstSelection.element = true

        binding.tabLayout.addOnTabSelectedListener(CategoryTabSelectListener(isFirstSelection, this))

        binding.viewPager.registerOnPageChangeCallback(CallbackMultiplexer(this, 2))

        logEvent("osv_home", null)
    }

    override fun onResume() {
        super.onResume()
        logScreen("Home_ListFeatures")
    }
}
