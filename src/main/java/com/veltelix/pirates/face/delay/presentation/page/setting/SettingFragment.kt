/*
 * Builds the settings list from the Setting enum, hides rows according to remote config and
 * consent state, and hands the result to a lazily created SettingAdapter. setupViews resolves
 * whether privacy options are required through the shared FullScreenAdManager and creates that
 * manager first if it does not exist yet. onSettingClick forwards a tapped Setting to
 * EventDispatcher.
 */
package com.veltelix.pirates.face.delay.presentation.page.setting

import ads.fullscreen.FullScreenAdManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.wrapper.FragmentSettingBinding
import app.wrapper.LayoutHeaderBinding

import base.BaseBindingFragment

import m2.ViewLookup.findChildViewById as findChildView

import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.domain.model.Setting
import com.google.android.ump.FormError

import config.remoteConfig

import consent.ConsentListener

import extensions.popBackStack

import app.camera.ui.ProviderFactory

import settings.SettingAdapter
import app.filter.diff.EventDispatcher

import extensions.onClick as setOnSafeClick

class SettingFragment : BaseBindingFragment<FragmentSettingBinding>() ,ConsentListener{

    /**
     * Created on first read, which happens when setupViews casts it to SettingAdapter.
     */
    val settingsAdapter by lazy(ProviderFactory(this, 3))

    override fun onConsentFormLoaded() {
    }

    override fun onConsentFormError(error: FormError) {
    }

    override fun onPrivacyOptionsChanged(isRequired: Boolean) {
    }

    override fun onConsentStatusChanged(
        statusCode: Int,
        totalConsents: Int
    ) {
    }

    override fun onConsentDismissed() {
    }

    override fun createBinding(): FragmentSettingBinding {
        val view = layoutInflater.inflate(R.layout.fragment_setting, null, false)
        // id tracks the lookup in progress, so the exception below names whichever view was
        // missing.
        var id = R.id.rvSetting
        val rvSetting = findChildView(R.id.rvSetting, view) as RecyclerView?
        if (rvSetting != null) {
            id = R.id.header
            val headerView = findChildView(R.id.header, view)
            if (headerView != null) {
                val header = LayoutHeaderBinding.bind(headerView)
                return FragmentSettingBinding(view as ConstraintLayout, rvSetting, header)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        binding.header.tvTitle.text = getString(R.string.title_setting)

        // Comparing with true makes a null flag count as false, so a missing config value hides
        // the LANGUAGE row.
        val isLanguage = remoteConfig().language == true
        val currentActivity = activity
        // Without an activity the GDPR entry is kept visible
        val gdprMessage = if (currentActivity != null) {
            // The singleton is created from the current activity only when none exists; otherwise
            // the existing instance is reused, whichever activity built it.
            if (FullScreenAdManager.instance == null) {
                FullScreenAdManager.instance = FullScreenAdManager(currentActivity)
            }
            FullScreenAdManager.instance!!.isPrivacyOptionsRequired(currentActivity)
        } else {
            true
        }

        // The filter keeps enum order: LANGUAGE stays only when isLanguage is true, GDPR_MESSAGE
        // only when gdprMessage is true, and every other entry is always kept.
        val dataSetting = Setting.entries.filter { setting ->
            when (setting) {
                Setting.LANGUAGE -> isLanguage
                Setting.GDPR_MESSAGE -> gdprMessage
                else -> true
            }
        }

        // The adapter is attached before the list is submitted.
        binding.rvSetting.adapter = settingsAdapter as SettingAdapter
        (settingsAdapter as SettingAdapter).submitList(dataSetting)

        // Header back pops straight away, with no interstitial or click log.
        binding.header.btnBack.setOnSafeClick(this::popBackStack)
    }

    /** A settings row was tapped: EventDispatcher case 15 acts on it. */
    fun onSettingClick(setting: Setting) = EventDispatcher(15, this).invoke(setting)
}
