/*
 * Handles the guideline pager's next button. It logs which page was left, then moves to the next
 * page. On the last page, once the countdown has reached zero, it either refreshes data or asks
 * for camera and audio permission.
 */
package guideline

import common.BaseAdParser
import com.veltelix.pirates.face.delay.domain.model.Guideline
import com.veltelix.pirates.face.delay.presentation.page.guideline.GuidelineFragment

// Type 0 yields the preview id; any other type handles the "next" click.
class GuidelineNextAction(private val fragment: GuidelineFragment, private val type: Int) :
  Function0<Any> {
  override fun invoke(): Any {
    if (type == 0) return fragment.args.previewId
    val binding = fragment.binding!!
    val index = binding.pager.currentItem
    // Maps the pager position to the enum entry at that index, so page order must match entries
    // order.
    when (Guideline.entries[index]) {
      Guideline.GUIDE_1 -> BaseAdParser.logEvent(
        fragment, "click_next_guideline1", null
      )

      Guideline.GUIDE_2 -> BaseAdParser.logEvent(
        fragment, "click_next_guideline2", null
      )

      Guideline.GUIDE_3 -> BaseAdParser.logEvent(
        fragment, "click_next_guideline3", null
      )
    }
    if (binding.pager.currentItem == Guideline.entries.lastIndex) {
      val remaining = fragment.viewModel.secondsLeft.value
      // While the countdown is still above zero, a tap on the last page only logs the event.
      if (remaining <= 0) {
        if (fragment.permissionState.isGranted())
          fragment.refreshData()
        else {
          fragment.permissionLauncher.launch(
            arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
          )
          fragment.pendingResume = true
        }
      }
    } else binding.pager.setCurrentItem(binding.pager.currentItem + 1)
    return Unit
  }
}
