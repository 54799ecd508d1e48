/*
 * Shows the splash screen: two leaf images loaded with Glide, ad loading started through
 * SplashOnboardingCoroutine, and a splash event logged. onPause and onResume both look up the
 * shared FullScreenAdManager, creating it from the activity if needed, so whichever runs first
 * sets it up; pause clears its isActive flag and resume calls its resume method. createBinding
 * checks six child views but keeps only four of them in the binding.
 */
package com.veltelix.pirates.face.delay.presentation.page.splash

import ads.fullscreen.FullScreenAdManager

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.splash.SplashOnboardingCoroutine
import app.wrapper.FragmentSplashBinding

import base.BaseBindingFragment

import m2.ViewLookup.findChildViewById as findChildView

import com.bumptech.glide.Glide
import com.google.android.material.progressindicator.LinearProgressIndicator

import extensions.applySystemBarsPadding
import extensions.logEvent
import extensions.logScreen
import extensions.startLoadingAds

import ads.bridge.SwitchProviderLambda
import com.veltelix.pirates.face.delay.R

class SplashFragment : BaseBindingFragment<FragmentSplashBinding>() {

    /**
     * Created once, under a lock, on first read.
     */
    val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SwitchProviderLambda(this, 26))

    override fun startLoading() {
        // Reads binding, so createBinding must already have run when startLoading is called.
        applySystemBarsPadding(binding.contentLayout)
    }

    override fun createBinding(): FragmentSplashBinding {
        val view = layoutInflater.inflate(R.layout.fragment_splash, null, false)
        // id follows each lookup, so the exception names the first missing view.
        var id = R.id.splashTitle
        // splashTitle is required to exist but is not stored.
        if (findChildView(R.id.splashTitle, view) as TextView? != null) {
            id = R.id.topLeaf
            val topLeaf = findChildView(R.id.topLeaf, view) as ImageView?
            if (topLeaf != null) {
                id = R.id.logoLayout
                val logoLayout = findChildView(R.id.logoLayout, view) as LinearLayout?
                if (logoLayout != null) {
                    id = R.id.contentLayout
                    val contentLayout = findChildView(R.id.contentLayout, view) as ConstraintLayout?
                    if (contentLayout != null) {
                        id = R.id.bottomLeaf
                        val bottomLeaf = findChildView(R.id.bottomLeaf, view) as ImageView?
                        if (bottomLeaf != null) {
                            id = R.id.splashProgress
                            // splashProgress is also checked without being kept in the binding.
                            if (findChildView(R.id.splashProgress, view) as LinearProgressIndicator? != null) {
                                // The root must be a FrameLayout or the cast throws.
                                return FragmentSplashBinding(
                                    view as FrameLayout,
                                    topLeaf,
                                    logoLayout,
                                    contentLayout,
                                    bottomLeaf
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        val topLeaf = binding.topLeaf
        // Each leaf drawable is loaded through Glide using the image view's own context.
        Glide.with(topLeaf.context).load(R.drawable.splash_leaf_top).into(topLeaf)
        val bottomLeaf = binding.bottomLeaf
        Glide.with(bottomLeaf.context).load(R.drawable.splash_leaf_bottom).into(bottomLeaf)
        // SplashOnboardingCoroutine, built around this fragment, is handed to startLoadingAds,
        // which drives the loading.
        startLoadingAds(SplashOnboardingCoroutine(this, null))
        logEvent("osv_splash", null)
    }

    override fun onPause() {
        super.onPause()
        // With no activity attached nothing happens, so the manager is neither created nor updated
        // at that point.
        activity?.let {
            if (FullScreenAdManager.instance == null) {
                FullScreenAdManager.instance = FullScreenAdManager(it)
            }
            // This flag is only cleared here; the resume call in onResume is the counterpart when
            // the screen returns.
            FullScreenAdManager.instance!!.isActive = false
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            if (FullScreenAdManager.instance == null) {
                FullScreenAdManager.instance = FullScreenAdManager(it)
            }
            FullScreenAdManager.instance!!.resume(it)
        }
        // Logged after the manager has been resumed, on every resume.
        logScreen("Splash")
    }
}
