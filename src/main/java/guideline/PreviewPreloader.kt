/*
 * Refreshes preview preferences, then emits on preloadHandler once the update returns.
 */
package guideline

class PreviewPreloader(private val viewModel: GuidelineViewModel) {
  suspend fun preload() {
    viewModel.previewRepository.updatePreferences()
    viewModel.preloadHandler.emit(Unit)
  }
}
