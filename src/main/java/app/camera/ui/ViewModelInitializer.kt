/*
 * Prepares a record view model by resolving its selected filter first and then loading sound with
 * a null argument.
 */
package app.camera.ui

internal suspend fun initializeViewModel(viewModel: RecordViewModel) {
    viewModel.findSelectedFilter()
    viewModel.loadSound(null)
}
