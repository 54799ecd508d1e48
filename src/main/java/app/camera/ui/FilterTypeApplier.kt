/*
 * Replaces the overlay in the fragment's filter container with a view built for the chosen
 * FilterType. The container is cleared first, so a null type leaves it empty. For any other type,
 * isFilterLoading is raised while the view is built. The view is then wired to stop recording when
 * its filter finishes, stored on the fragment and added to the container.
 */
package app.camera.ui

import app.filter.FaceDelayFilterView
import app.camera.overlay.FilterPreviewView
import app.camera.overlay.Orientation
import app.camera.overlay.WaterfallFilterView
import com.veltelix.pirates.face.delay.domain.model.filter.FilterType
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment

internal class FilterTypeApplier(private val fragment: CameraPreviewFragment) : suspend (FilterType?) -> Unit {
    override suspend fun invoke(filterType: FilterType?) {
        fragment.requireBinding().filterContainer.removeAllViews()
        
        if (filterType == null) {
            return
        }
        
        fragment.cameraViewModel.isFilterLoading.value = true
        
        // Only FACE_DELAY and CROP_CHALLENGE get the camera view here. Each HORIZONTAL and VERTICAL
        // type is built with its own Orientation.
        val filterView = when (filterType) {
            // The when has no else branch, so each new FilterType value needs its own branch here
            // for this to compile.
            FilterType.FACE_DELAY -> {
                FaceDelayFilterView(fragment.requireContext()).apply {
                    cameraView = fragment.requireBinding().cameraView
                }
            }
            FilterType.CROP_CHALLENGE -> {
                FilterPreviewView(fragment.requireContext()).apply {
                    cameraView = fragment.requireBinding().cameraView
                }
            }
            FilterType.HORIZONTAL_TIME_WARP -> {
                FilterPreviewView(fragment.requireContext(), Orientation.HORIZONTAL)
            }
            FilterType.VERTICAL_TIME_WARP -> {
                FilterPreviewView(fragment.requireContext(), Orientation.VERTICAL)
            }
            FilterType.HORIZONTAL_WATERFALL -> {
                WaterfallFilterView(fragment.requireContext(), Orientation.HORIZONTAL)
            }
            FilterType.VERTICAL_WATERFALL -> {
                WaterfallFilterView(fragment.requireContext())
            }
        }.apply {
            // Every filter type gets the same listener, so a filter that finishes on its own stops
            // the recording through the view model.
            filterFinishListener = fragment.cameraViewModel::stopRecording
        }
        
        // RecordStateHandler reads this reference to start the filter sequence on RECORDING and to
        // detach the view from the camera on SAVING.
        fragment.filterViewOrNull = filterView
        
        fragment.requireBinding().filterContainer.addView(filterView)
        
        fragment.cameraViewModel.isFilterLoading.value = false
    }
}
