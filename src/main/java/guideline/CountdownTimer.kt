/*
 * Counts the view model's secondsLeft down from 3 to 0, one step per second.
 */
package guideline

import kotlinx.coroutines.delay

class CountdownTimer(private val viewModel: GuidelineViewModel) {
  suspend fun run() {
    viewModel.secondsLeft.value = 3
    delay(1000L)
    while (true) {
      viewModel.secondsLeft.value = viewModel.secondsLeft.value - 1
      if (viewModel.secondsLeft.value <= 0) break
      delay(1000L)
    }
  }
}
