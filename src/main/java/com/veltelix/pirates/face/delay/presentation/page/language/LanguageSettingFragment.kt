/*
 * Lets the user choose the app language from a list, with a native ad below it. The language list
 * and the ad state from the lazily built view model go to LanguageCollector and
 * LanguageAdsCollector, both of which hold this fragment. The system back press and the on-screen
 * back button are wired to separate handlers, TaskRunnable case 22 and LanguageSettingCallback
 * case 0.
 */
package com.veltelix.pirates.face.delay.presentation.page.language

import base.BaseBindingFragment
import com.veltelix.pirates.face.delay.R
import databinding.LanguageSettingBinding
import extensions.collectFlow
import extensions.collectLatestFlow
import extensions.handleBackPress
import extensions.loadNativeAd
import app.filter.diff.DependencyFactory
import app.filter.diff.TaskRunnable
import language.LanguageAdapter
import language.LanguageAdsCollector
import language.LanguageCollector
import language.LanguageSettingCallback
import language.LanguageSettingViewModel
import ads.bridge.SwitchProviderLambda
import extensions.onClick as click

class LanguageSettingFragment : BaseBindingFragment<LanguageSettingBinding>() {
    private val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        DependencyFactory(17, this, SwitchProviderLambda(this, 21))
    )
    /**
     * The adapter is created on first read in initViews by LanguageSettingCallback case 1, using
     * the default synchronized lazy mode.
     */
    private val adapter by lazy(LanguageSettingCallback(this, 1))

    var initialized: Boolean = false

    /** The view model that EventDispatcher case 10 changes the language through. */
    val languageViewModel: LanguageSettingViewModel
        get() = viewModel as LanguageSettingViewModel

    override fun inflateBinding(): LanguageSettingBinding {
        return LanguageSettingBinding.inflate(layoutInflater)
    }

    override fun observeData() {
        collectFlow((viewModel as LanguageSettingViewModel).languages, LanguageCollector(this, null))
        // The ad state is collected with the latest-value collector, unlike the language list.
        collectLatestFlow((viewModel as LanguageSettingViewModel).adsState, LanguageAdsCollector(this, null))
    }

    override fun initViews() {
        binding.title.text = getString(R.string.setting_language)
        binding.recycler.adapter = adapter as LanguageAdapter

        handleBackPress(TaskRunnable(this, 22))

        binding.backButton.click(LanguageSettingCallback(this, 0))

        // Requests an ad for the native_language placement into the binding's ad container each
        // time the view is created.
        loadNativeAd(binding.nativeAd, "native_language")
    }
}
