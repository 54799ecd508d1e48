/*
 * Hosts the filter picker. setupViews attaches the adapter and routes toolbar taps and system
 * back. observeViewModel feeds selection state and apply answers from the view model into small
 * handler objects that act on this fragment. Whether back leaves at once depends on comparing the
 * view model's current selected key with the key the screen started from.
 */
package com.veltelix.pirates.face.delay.presentation.page.add_filter

import app.addfilter.ApplyEventHandler
import app.addfilter.FilterAdapter
import app.addfilter.FilterSelectionCollector
import app.addfilter.FilterViewModel
import app.dialog.ApplyChoiceDialog
import app.extensions.navigateBack
import app.filter.diff.ClickDispatcher
import app.filter.diff.EventDispatcher
import app.wrapper.AddFilterBinding
import base.BaseBindingFragment
import com.veltelix.pirates.face.delay.R
import extensions.collectFlow
import extensions.collectLatestFlow
import extensions.handleBackPress
import extensions.logEvent
import extensions.logScreen
import extensions.onClick
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The camera's "other filters": the filter list with the camera's filter ("filterId") marked. A
 * tap marks another (EventDispatcher), Done hands the marked one back under
 * request_filter_update (ClickDispatcher), back with a changed mark asks apply or keep
 * (ApplyChoiceDialog, answered through the view model's applyEvents).
 */
class AddFilterFragment : BaseBindingFragment<AddFilterBinding>() {

    val viewModel: FilterViewModel by viewModel()

    /**
     * This is read from the view model on first use, which is the first back press, so it holds
     * whatever initialFilterId is at that moment.
     */
    val initialFilterKey: String by lazy { viewModel.initialFilterId }

    /**
     * The adapter is created on first access in setupViews; item taps reach this fragment through
     * the dispatcher.
     */
    val adapterLazy = lazy { FilterAdapter(EventDispatcher(19, this)) }

    fun getModel(): FilterViewModel = viewModel

    override fun createBinding(): AddFilterBinding = AddFilterBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.toolbar.title.text = getString(R.string.add_filter_title)
        binding.list2.adapter = adapterLazy.value
        // System back runs the same check as onBackClicked.
        handleBackPress { onBackClicked() }
        binding.toolbar.btnBack.onClick(ClickDispatcher(11, this))
        binding.toolbar.btnConfirm.onClick(ClickDispatcher(12, this))
    }

    override fun observeViewModel() {
        // Every uiState emission is handled by a fresh collector bound to this fragment.
        collectFlow(viewModel.uiState) { FilterSelectionCollector(this).collect(it) }
        collectLatestFlow(viewModel.applyEventsFlow) { ApplyEventHandler(this).handle(it) }
    }

    /** Back: an unchanged mark leaves, a changed one asks apply or keep first. */
    fun onBackClicked() {
        if (viewModel.selectedFilterKey == initialFilterKey) {
            navigateBack(null)
        } else {
            ApplyChoiceDialog().show(childFragmentManager, "ApplyChoiceDialog")
        }
        // The event is logged on both branches, after the navigation or dialog call.
        logEvent("click_back_other_filter", null)
    }

    override fun onResume() {
        super.onResume()
        logScreen("DetailVideo_ChooseFilter")
    }
}
