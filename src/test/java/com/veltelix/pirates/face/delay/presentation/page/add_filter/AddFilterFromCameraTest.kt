/*
 * Walks from the camera screen into AddFilter, marks a different filter, and presses back. It then
 * checks the dialog's two choices: Keep current leaves the camera's filter unchanged, and Apply
 * new switches the camera to the marked filter.
 */
package com.veltelix.pirates.face.delay.presentation.page.add_filter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.veltelix.pirates.face.delay.AppRunner
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Other filters opened from the camera: back with a changed mark asks to apply it or keep the current one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddFilterFromCameraTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Searches the fragment tree depth-first: each fragment is tested, then its child manager. The
     * first CameraPreviewFragment found is returned, or null if there is none.
     */
    private fun find(fm: FragmentManager): CameraPreviewFragment? =
        fm.fragments.firstNotNullOfOrNull { f: Fragment -> f as? CameraPreviewFragment ?: find(f.childFragmentManager) }

    private fun cameraFilter(app: AppRunner): String {
        // filterUiState pairs the selected index with the filter list, so the name at that index
        // is the camera's current filter.
        val (index, filters) = find(app.controller.get().supportFragmentManager)!!.cameraViewModel.filterUiState.value
        return filters[index].name
    }

    @Test
    fun backWithAChangedFilterAppliesItOrKeepsTheCurrentOne() {
        val app = AppRunner()
        app.step("nav:cameraPreviewFragment?previewId=1")
        app.step("wait:1000")
        val current = cameraFilter(app)
        // backButton is the camera's more-filters icon, which opens AddFilter.
        app.step("click:backButton")
        app.step("click:Time Warp Vertical 1")
        app.step("back")
        assertEquals(listOf("AddFilterFragment", "ApplyChoiceDialog"), app.screens())
        app.step("click:Keep current")
        assertEquals(current, cameraFilter(app))

        app.step("click:backButton")
        app.step("click:Time Warp Vertical 1")
        app.step("back")
        app.step("click:Apply new")
        assertEquals("CameraPreviewFragment", app.screens().last())
        assertEquals("Time Warp Vertical 1", cameraFilter(app))
    }
}
