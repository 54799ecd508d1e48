/*
 * Hosts a child navigation graph behind a bottom navigation bar and restyles the shared toolbar
 * and header for each destination the child controller reaches. The fragment adds itself as the
 * controller's destination listener in setupViews and removes itself in onDestroyView. It shows
 * the premium icon only to non-premium users and sizes the nav host to sit above the bottom bar.
 * It also prepares and releases the shared BackupAdManager along with the view.
 */
package com.veltelix.pirates.face.delay.presentation.page.home

import ads.BackupAdManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import base.BaseBindingFragment
import com.veltelix.pirates.face.delay.R
import databinding.FragmentHomeBinding
import extensions.onClick
import extensions.show
import home.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.PaddingInsetsListener
import extensions.collectLatestFlow as collectLatestIn
import utils.loadBanner
import utils.loadNative

class HomeFragment : BaseBindingFragment<FragmentHomeBinding>(), NavController.OnDestinationChangedListener {

    private val viewModel: HomeViewModel by viewModel()

    override fun createBinding(): FragmentHomeBinding = FragmentHomeBinding.inflate(layoutInflater)

    override fun setupInsets() {
        super.setupInsets()
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.bottomNav,
            PaddingInsetsListener(0, 0, 0, 0)
        )
    }

    override fun observeFlows() {
        collectLatestIn(viewModel.isPremium) { isPremium ->
            binding.ivPremium.isVisible = !isPremium
        }
    }

    override fun setupViews() {
        // The fragmentNav container must hold a NavHostFragment, or this cast throws.
        val navHost = childFragmentManager.findFragmentById(R.id.fragmentNav) as NavHostFragment
        val navController = navHost.navController
        binding.bottomNav.setOnItemSelectedListener { item ->
            if (navController.currentDestination?.id != item.itemId) {
                navController.navigate(item.itemId)
            }
            // Returning true lets the bar mark the item as selected even when no navigation
            // happened.
            true
        }
        // The controller calls a newly added listener right away with the current destination, so
        // the header is styled before any tab change.
        navController.addOnDestinationChangedListener(this)
        // Đẩy nav host lên trên thanh điều hướng dưới cùng.
        binding.bottomBar.doOnLayout { bar ->
            binding.fragmentNav.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // This runs once, after the bar is laid out; a bar 56 px tall gives the nav host a
                // 56 px bottom margin.
                bottomMargin = bar.height
            }
        }
        binding.toolbar.ivMenu.onClick { }
        binding.ivPremium.onClick { }
        // Both steps are skipped when the fragment has no activity; the shared instance is created
        // on first use and prepared on every view setup.
        activity?.let { ctx ->
            // Khởi tạo BackupAdManager với context activity nếu chưa có.
            if (BackupAdManager.instance == null) {
                BackupAdManager.instance = BackupAdManager(ctx)
            }
            BackupAdManager.instance!!.prepare(ctx)
        }
        loadNative(binding.nativeHome, "native_home_2")
        loadBanner("banner_home", "native_home_1", binding.bannerContainer, binding.nativeBanner)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        updateForDestination(controller, destination)
    }

    /**
     * Destinations other than routine and setting leave the toolbar and colors as the previous
     * destination set them.
     */
    private fun updateForDestination(controller: NavController, destination: NavDestination) = when (destination.id) {
        R.id.routine -> {
            binding.toolbar.ivLogo.show()
            binding.toolbar.tvTitle.visibility = View.INVISIBLE
            binding.headerContainer.setBackgroundResource(R.color.colorLightBlue)
            binding.appBar.setBackgroundResource(R.color.colorLightBlue)
        }
        R.id.setting -> {
            binding.toolbar.ivLogo.visibility = View.INVISIBLE
            binding.toolbar.tvTitle.show()
            binding.headerContainer.setBackgroundResource(R.color.colorTextBlue)
            binding.appBar.setBackgroundResource(R.color.colorTextBlue)
        }
        else -> Unit
    }

    override fun onDestroyView() {
        // Release BackupAdManager trước khi destroy view.
        activity?.let { ctx ->
            if (BackupAdManager.instance == null) {
                BackupAdManager.instance = BackupAdManager(ctx)
            }
            BackupAdManager.instance!!.release(ctx)
        }
        // The child nav host keeps its controller; setupViews adds this listener again.
        (childFragmentManager.findFragmentById(R.id.fragmentNav) as NavHostFragment).navController
            .removeOnDestinationChangedListener(this)
        // The base class is called last, so the release and listener removal above run while the
        // child fragment manager still holds the nav host.
        super.onDestroyView()
    }
}
