package app.camera.ui

import app.filter.FaceDelayFilterView
import app.camera.overlay.FilterPreviewView
import app.camera.overlay.Orientation
import app.camera.overlay.WaterfallFilterView
import com.veltelix.pirates.face.delay.domain.model.filter.FilterType
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment

/**
 * Replaces the filter overlay. The container is cleared first, so a null type leaves no filter
 * view and the loading flag untouched.
 */
internal class FilterTypeApplier(private val g: CameraPreviewFragment) : suspend (FilterType?) -> Unit {
    override suspend fun invoke(p1: FilterType?) {
        g.requireBinding().filterContainer.removeAllViews()
        
        if (p1 == null) {
            return
        }
        
        g.cameraViewModel.isFilterLoading.value = true
        
        // Only FACE_DELAY and CROP_CHALLENGE get the camera view here. Each HORIZONTAL and VERTICAL
        // type is built with its own Orientation.
        val filterView = when (p1) {
            FilterType.FACE_DELAY -> {
                FaceDelayFilterView(g.requireContext()).apply {
                    cameraView = g.requireBinding().cameraView
                }
            }
            FilterType.CROP_CHALLENGE -> {
                FilterPreviewView(g.requireContext()).apply {
                    cameraView = g.requireBinding().cameraView
                }
            }
            FilterType.HORIZONTAL_TIME_WARP -> {
                FilterPreviewView(g.requireContext(), Orientation.HORIZONTAL)
            }
            FilterType.VERTICAL_TIME_WARP -> {
                FilterPreviewView(g.requireContext(), Orientation.VERTICAL)
            }
            FilterType.HORIZONTAL_WATERFALL -> {
                WaterfallFilterView(g.requireContext(), Orientation.HORIZONTAL)
            }
            FilterType.VERTICAL_WATERFALL -> {
                WaterfallFilterView(g.requireContext())
            }
        }.apply {
            // Every filter view stops recording when its filter finishes.
            filterFinishListener = g.cameraViewModel::stopRecording
        }
        
        // Stored before being added, so the SAVING state can later detach it.
        g.filterViewOrNull = filterView
        
        g.requireBinding().filterContainer.addView(filterView)
        
        g.cameraViewModel.isFilterLoading.value = false
    }
}
