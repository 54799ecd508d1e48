/*
 * Lists saved videos through a group adapter and keeps the empty state in step with the data. Each
 * groups emission from the lazily built view model is passed, together with this fragment, to
 * EmptyStateUpdater and run at once. Row taps come back through onVideoClick.
 */
package com.veltelix.pirates.face.delay.presentation.page.home.library

import base.BaseBindingFragment
import databinding.LibraryBinding
import extensions.collectFlow
import extensions.logEvent
import extensions.logScreen
import app.filter.diff.DependencyFactory
import app.filter.diff.EventDispatcher
import app.library.ui.EmptyStateUpdater
import app.library.ui.LibraryViewModel
import app.library.ui.VideoGroupAdapter
import ads.bridge.SwitchProviderLambda
import app.camera.ui.ProviderFactory

class LibraryFragment : BaseBindingFragment<LibraryBinding>() {
    private val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        DependencyFactory(16, this, SwitchProviderLambda(this, 20))
    )
    /**
     * The adapter is held as a Lazy object rather than a delegate, so callers read adapter.value.
     * The first read, in initViews, creates it through ProviderFactory case 2.
     */
    val adapter = lazy(ProviderFactory(this, 2))

    override fun initData() {
    }

    override fun inflateBinding(): LibraryBinding {
        return LibraryBinding.inflate(layoutInflater)
    }

    override fun observeData() {
        collectFlow((viewModel as LibraryViewModel).groups) { EmptyStateUpdater(it, this).invoke() }
    }

    override fun initViews() {
        binding.recycler.adapter = adapter.value as VideoGroupAdapter
        // This event is logged each time the view is created, while the screen name is logged on
        // every resume.
        logEvent("osv_my_videos", null)
    }

    /** A saved video's row tapped: its detail opens (EventDispatcher case 9). */
    fun onVideoClick(video: Any) = EventDispatcher(9, this).invoke(video)

    override fun onResume() {
        super.onResume()
        logScreen("MyVideo_List")
    }
}
