/*
 * Selects a filter by id from the view model's current filter list, enables the preview and
 * publishes that filter.
 */
package app.camera.ui

import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment

internal fun selectFilter(fragment: CameraPreviewFragment, filterId: String) {
    // Set before the lookup, so even an unmatched id marks it; updatePreviewIndex then skips
    // logging the next index change as a swipe.
    fragment.firstLaunch = true
    val filterList = fragment.cameraViewModel.filterSelection.value.second
    val selectedFilter = filterList.firstOrNull { it.id == filterId }
    if (selectedFilter != null) {
        fragment.cameraViewModel.isPreviewEnabled = true
        fragment.cameraViewModel.selectedFilterMutable.value = selectedFilter
    }
}
