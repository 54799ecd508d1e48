/*
 * Refreshes the next button when the countdown value changes, but only while the pager shows the
 * last guideline page.
 */
package guideline

import com.veltelix.pirates.face.delay.domain.model.Guideline
import com.veltelix.pirates.face.delay.presentation.page.guideline.GuidelineFragment

class PageChangeHandler(private val fragment: GuidelineFragment) {
  fun onCountdownChanged(remaining: Int) {
    val binding = fragment.binding!!
    // Other pages ignore the update, because their button is set when the page is selected.
    when (binding.pager.currentItem) {
      Guideline.entries.lastIndex -> fragment.updateNextButton(
        true,
        remaining
      )
    }
  }
}
