/*
 * Reacts to a newly selected guideline page. It shows the page's description, loads that page's
 * banner and native ad, and logs the view. It then either starts the countdown or refreshes the
 * next button.
 */
package guideline

import common.BaseAdParser
import com.veltelix.pirates.face.delay.domain.model.Guideline
import com.veltelix.pirates.face.delay.presentation.page.guideline.GuidelineFragment
import util.launchInScope

class GuidelineStateUpdater(private val fragment: GuidelineFragment) {
  suspend fun onGuidelineSelected(guideline: Guideline) {
    val binding = fragment.binding!!
    binding.descriptionText.setText(fragment.getString(guideline.description))
    val isLastItem = guideline == Guideline.entries.last()
    // Read once, so the condition and the button update below see the same value.
    val remaining = fragment.viewModel.secondsLeft.value
    when (guideline) {
      Guideline.GUIDE_1 -> {
        BaseAdParser.loadAd(
          fragment,
          "banner_guide",
          "native_guide1",
          binding.bannerContainer,
          binding.adContainer
        )
        BaseAdParser.logEvent(fragment, "osv_guideline1", null)
        BaseAdParser.trackScreen(fragment, "DetailVideo_Guideline1")
      }

      Guideline.GUIDE_2 -> {
        BaseAdParser.loadAd(
          fragment,
          "banner_guide",
          "native_guide2",
          binding.bannerContainer,
          binding.adContainer
        )
        BaseAdParser.logEvent(fragment, "osv_guideline2", null)
        BaseAdParser.trackScreen(fragment, "DetailVideo_Guideline2")
      }

      Guideline.GUIDE_3 -> {
        BaseAdParser.loadAd(
          fragment,
          "banner_guide",
          "native_guide3",
          binding.bannerContainer,
          binding.adContainer
        )
        BaseAdParser.logEvent(fragment, "osv_guideline3", null)
        BaseAdParser.trackScreen(fragment, "DetailVideo_Guideline3")
      }
    }
    when {
      // A negative value on the last page is the only case that starts the timer. CountdownTimer
      // goes 3, 2, 1, 0 and stops at 0, which is not below zero, so returning to the last page
      // does not restart it.
      isLastItem && remaining < 0 -> {
        val viewModel = fragment.viewModel
        // The running job is kept on the view model.
        viewModel.countdownJob = viewModel.launchInScope { CountdownTimer(viewModel).run() }
      }

      else -> {
        // Any other page, or a countdown that is running or finished, only updates the button from
        // the current page and value.
        fragment.updateNextButton(isLastItem, remaining)
      }
    }
  }
}
