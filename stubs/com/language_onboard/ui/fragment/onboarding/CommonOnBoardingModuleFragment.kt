// Stand-in for com.language_onboard's onboarding pager screen (in-house onboarding module, served
// by no registry): only the members ItemClickHandler's page-change case reads.
package com.language_onboard.ui.fragment.onboarding

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

open class CommonOnBoardingModuleFragment : Fragment() {
    class OnboardingItem(val type: String, val nativeAdsLayoutRes: Int?)

    class OnboardingBinding(
        val pageIndicator: View,
        val adContainer: ViewGroup,
        val nextButton: View,
        val fullNativeNextButton: View,
        val nextAdBadge: View,
    )

    class PageState {
        fun update(type: String) {}
    }

    class OnboardingViewModel {
        val pageState = PageState()
    }

    val onboardingItems: List<OnboardingItem> = emptyList()
    val handler = Handler(Looper.getMainLooper())
    lateinit var binding: OnboardingBinding
    val viewModelLazy: Lazy<OnboardingViewModel> = lazy { OnboardingViewModel() }

    fun setControlsVisible(visible: Boolean) {}
}
