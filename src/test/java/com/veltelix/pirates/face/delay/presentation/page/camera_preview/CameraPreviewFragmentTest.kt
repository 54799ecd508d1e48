/*
 * Opens the camera screen alone in the main graph under a plain Application, with camera and audio
 * permissions granted and a StillCameraView installed. The tests drive the screen through its
 * binding and view model. One checks preview 1's face-delay overlay, the Off countdown pick and an
 * immediate recording. The other opens AddFilter and then leaves through the back arrow.
 */
package com.veltelix.pirates.face.delay.presentation.page.camera_preview

import android.Manifest
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.filter.FaceDelayFilterView
import com.otaliastudios.cameraview.StillCameraView
import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.util.idleUntil
import com.veltelix.pirates.face.delay.util.openMainGraphAt
import com.veltelix.pirates.face.delay.domain.model.filter.FilterType
import com.veltelix.pirates.face.delay.domain.model.record.CountdownTime
import com.veltelix.pirates.face.delay.domain.model.record.RecordState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The camera screen opened as the main graph opens it (previewId): the preview's filter overlay,
 * the countdown pick and the record tap, and the top buttons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraPreviewFragmentTest {

    @After
    fun tearDown() = stopKoin()

    private fun openCamera(): NavHostFragment {
        val app = RuntimeEnvironment.getApplication()
        // The permissions are granted before the screen is created, so they are in place from its
        // first start.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // No camera device here: the still-image stand-in at the device edge.
        val navHost = openMainGraphAt(R.id.cameraPreviewFragment, Bundle().apply { putInt("previewId", 1) }) {
            StillCameraView.install(it)
        }
        // Idling lets the navigation commit before callers cast primaryNavigationFragment.
        shadowOf(Looper.getMainLooper()).idle()
        return navHost
    }

    @Test
    fun opensWithThePreviewsOverlayAndRecordsAtOnceWithNoCountdown() {
        val screen = openCamera().childFragmentManager.primaryNavigationFragment as CameraPreviewFragment
        val binding = screen.binding

        // Preview 1 is a face delay's: its overlay is attached over the camera.
        idleUntil { binding.filterFrame.childCount == 1 }
        assertEquals(FilterType.FACE_DELAY, screen.cameraViewModel.filterType.value)
        assertTrue(binding.filterFrame.getChildAt(0) is FaceDelayFilterView)

        // The countdown list's first row is Off; picking it hides the list again.
        binding.btnCountdown.performClick()
        // Row 0 of rvSounds has a view holder only after the opened countdown list has been laid
        // out.
        idleUntil { binding.rvSounds.findViewHolderForAdapterPosition(0) != null }
        binding.rvSounds.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { !screen.cameraViewModel.countdownListVisible.value }
        // selectedCountdown is a pair; only its CountdownTime part is checked.
        assertEquals(CountdownTime.OFF, screen.cameraViewModel.selectedCountdown.value.first)

        binding.btnRecord.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With the countdown Off, a record tap goes straight to RECORDING, with no TIMER state
        // first.
        assertEquals(RecordState.RECORDING, screen.cameraViewModel.recordState.value)
    }

    @Test
    fun moreFiltersOpensAddFilterAndBackLeaves() {
        val navHost = openCamera()
        val screen = navHost.childFragmentManager.primaryNavigationFragment as CameraPreviewFragment
        // Waits until filterUiState's selected index is non-negative, meaning a filter is
        // selected.
        idleUntil { screen.cameraViewModel.filterUiState.value.first >= 0 }

        // The layout's more-filters icon (backButton) opens AddFilter; its back arrow (btnBack) leaves.
        screen.binding.root.requireViewById<View>(R.id.backButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.addFilterFragment, navHost.navController.currentDestination?.id)

        // Leaving the camera destroys its view, so after the pop the camera is looked up again
        // instead of reusing the old binding.
        navHost.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        val camera = navHost.childFragmentManager.primaryNavigationFragment as CameraPreviewFragment
        camera.binding.root.requireViewById<View>(R.id.btnBack).performClick()
        // The back arrow's navigation may complete later, so the test idles until the destination
        // changes; the check only proves the camera was left, not where the app went.
        idleUntil { navHost.navController.currentDestination?.id != R.id.cameraPreviewFragment }
        assertTrue(navHost.navController.currentDestination?.id != R.id.cameraPreviewFragment)
    }
}
