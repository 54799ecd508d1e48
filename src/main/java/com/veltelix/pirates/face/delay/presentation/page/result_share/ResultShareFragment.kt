/*
 * Shows the result-share screen: a thumbnail loaded from a lazily produced URL, a one-row grid of
 * every share platform, a native ad, a header and a Done button. createBinding inflates the layout
 * and checks that each required child exists before setupViews reads those children through
 * binding, so setupViews depends on createBinding having succeeded. Back actions log a click, ask
 * for an interstitial and pop the back stack only inside that request's completion block.
 */
package com.veltelix.pirates.face.delay.presentation.page.result_share

import androidx.navigation.NavArgsLazy

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import extensions.loadImage
import app.wrapper.FragmentResultShareBinding
import app.wrapper.LayoutHeaderBinding

import base.BaseBindingFragment

import m2.ViewLookup.findChildViewById as findChildView

import com.veltelix.pirates.face.delay.R
import com.veltelix.ads.NativeAdView
import com.veltelix.pirates.face.delay.domain.model.SharePlatform

import extensions.loadNativeAd
import extensions.logEvent
import extensions.logScreen
import extensions.handleBackPress as onBackPressed

import ads.bridge.SwitchProviderLambda

import resultshare.ResultShareArgs
import resultshare.ResultShareCallback
import resultshare.ResultShareLambda
import resultshare.SharePlatformAdapter

import extensions.onClick as setOnSafeClick
import extensions.popBackStack
import extensions.showInterstitial

class ResultShareFragment : BaseBindingFragment<FragmentResultShareBinding>() {

    /**
     * NavArgsLazy builds ResultShareArgs from the Bundle that the lambda returns, and only does so
     * when the arguments are first read.
     */
    val args = NavArgsLazy(ResultShareArgs::class) { SwitchProviderLambda(this, 24).invoke() as android.os.Bundle }

    /**
     * Computed once on first read; the cast throws if the lambda's result is not a String.
     */
    val shareUrl: String by lazy { ResultShareLambda(this, 1).invoke() as String }

    val platformsAdapterLazy by lazy(ResultShareLambda(this, 2))

    /**
     * Cast to SharePlatformAdapter at each use; the cast throws ClassCastException if the producer
     * returns any other type.
     */
    val shareAdapter by lazy(ResultShareLambda(this, 3))

    override fun createBinding(): FragmentResultShareBinding {
        val view = layoutInflater.inflate(R.layout.fragment_result_share, null, false)
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception below names that view; for example, a missing thumbnail leaves id as
        // R.id.thumbnail when the chain falls through.
        var id = R.id.btnDone
        val btnDone = findChildView(R.id.btnDone, view) as TextView?
        if (btnDone != null) {
            id = R.id.nativeAdView
            val adContainer = findChildView(R.id.nativeAdView, view) as NativeAdView?
            if (adContainer != null) {
                id = R.id.platformsRecycler
                val platformsRecycler = findChildView(R.id.platformsRecycler, view) as RecyclerView?
                if (platformsRecycler != null) {
                    id = R.id.shareLabel
                    // shareLabel must exist for the binding to be built, but it is not kept in the
                    // binding.
                    if (findChildView(R.id.shareLabel, view) as TextView? != null) {
                        id = R.id.thumbnail
                        val thumbnailImage = findChildView(R.id.thumbnail, view) as ImageView?
                        if (thumbnailImage != null) {
                            id = R.id.header
                            val headerView = findChildView(R.id.header, view)
                            if (headerView != null) {
                                // The header is an included layout bound separately, which gives
                                // setupViews access to tvTitle and btnBack.
                                val header = LayoutHeaderBinding.bind(headerView)
                                // The root is cast to ConstraintLayout, and the cast throws if the
                                // layout's root is of another type.
                                return FragmentResultShareBinding(
                                    view as ConstraintLayout,
                                    btnDone,
                                    adContainer,
                                    platformsRecycler,
                                    thumbnailImage,
                                    header
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" name, so the message says which
        // view is missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        binding.header.tvTitle.text = getString(R.string.title_share)
        binding.thumbnailImage.loadImage(shareUrl)
        val platforms = SharePlatform.entries
        // The span count equals the number of platforms, so all of them sit in one row; with 4
        // entries there are 4 columns. An empty SharePlatform would give a span count of 0, which
        // GridLayoutManager rejects.
        binding.platformsRecycler.layoutManager =
            GridLayoutManager(requireContext(), platforms.size)
        // The adapter is attached before submitList so the list renders into this RecyclerView.
        binding.platformsRecycler.adapter = shareAdapter as SharePlatformAdapter
        (shareAdapter as SharePlatformAdapter).submitList(platforms)

        onBackPressed(ResultShareCallback(this, 0))

        binding.header.btnBack.setOnSafeClick(::navigateBack)

        binding.btnDone.setOnSafeClick(ResultShareLambda(this, 0))

        addBanner()
        // Logged once per setupViews call, that is, once each time the view is built.
        logEvent("osv_share_result", null)
    }

    private fun addBanner() {
        // Loads a native ad into adContainer under the "native_share" key.
        loadNativeAd(binding.adContainer, "native_share")
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen from another one logs it again.
        logScreen("DetailVideo_ShareVideo")
    }

    /** Back and Done, as ClickDispatcher case 7: full_back_share runs, then the screen leaves. */
    fun navigateBack() {
        logEvent("click_back_video_result", null)
        // popBackStack runs only when the interstitial call invokes its callback, so leaving the
        // screen waits for the ad step.
        showInterstitial("full_back_share") { popBackStack() }
    }
}
