/*
 * Drives the whole app through AppRunner to the camera screen, whose camera view is a
 * StillCameraView, and checks recording end to end. It covers the countdown and the saved clip
 * handed to the result preview, a forced camera failure, a carousel filter change, the front/back
 * switch, and stopping the activity mid-recording.
 */
package com.veltelix.pirates.face.delay.presentation.page.camera_preview

import app.camera.overlay.FilterPreviewView
import com.otaliastudios.cameraview.StillCameraView
import com.otaliastudios.cameraview.controls.Facing
import com.veltelix.pirates.face.delay.domain.model.filter.FilterType
import com.veltelix.pirates.face.delay.AppRunner
import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.domain.model.record.RecordState
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The camera screen walked in the app as a user does, its camera being the still-image stand-in
 * at the device edge (StillCameraView): record to the result preview, switch camera, stop mid-way.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraRecordingTest {

    @After
    fun tearDown() = stopKoin()

    private fun openCamera(): Pair<AppRunner, CameraPreviewFragment> {
        val app = AppRunner()
        app.step("nav:cameraPreviewFragment?previewId=1")
        // The activity's primary fragment is the nav host, and the nav host's own primary fragment
        // is the camera screen being shown.
        val host = app.controller.get().supportFragmentManager.primaryNavigationFragment!!
        return app to host.childFragmentManager.primaryNavigationFragment as CameraPreviewFragment
    }

    @Test
    fun recordingCountsDownRecordsAndHandsTheClipToTheResultPreview() {
        val (app, camera) = openCamera()
        app.step("click:btnRecord")
        // The tap enters TIMER at once, before the countdown has run.
        assertEquals(RecordState.TIMER, camera.cameraViewModel.recordState.value)
        // Three seconds of countdown, then the face delay runs ten seconds and the clip is saved.
        app.until(60_000) { app.navController().currentDestination?.id != R.id.cameraPreviewFragment }
        val entry = app.navController().currentBackStackEntry!!
        assertEquals(R.id.resultPreviewFragment, entry.destination.id)
        val args = entry.arguments!!
        assertEquals(1, args.getInt("previewId"))
        val clip = File(args.getString("resultPath")!!)
        // The clip must sit in filesDir/temp under a numeric .mp4 name and must not be empty.
        assertEquals(File(RuntimeEnvironment.getApplication().filesDir, "temp"), clip.parentFile)
        assertTrue(clip.name.matches(Regex("\\d+\\.mp4")) && clip.length() > 0)
        // A length of 9 or 10 is accepted, around the ten seconds recorded.
        assertTrue(args.getInt("length") in 9..10)
    }

    @Test
    fun aCameraErrorShowsTheErrorText() {
        val (app, camera) = openCamera()
        (camera.binding.cameraView as StillCameraView).fail()
        app.idle(300)
        assertEquals(RecordState.ERROR, camera.cameraViewModel.recordState.value)
        assertTrue(app.texts().contains(camera.getString(R.string.error_text)))
    }

    @Test
    fun carouselTapSelectsTheFilterWhoseOverlayReplacesTheLast() {
        val (app, camera) = openCamera()
        app.step("click:Time Warp Vertical 1")
        // The selection change lands later, so the app runs until the filter type leaves
        // FACE_DELAY.
        app.until(60_000) { camera.cameraViewModel.filterType.value != FilterType.FACE_DELAY }
        assertEquals(FilterType.VERTICAL_TIME_WARP, camera.cameraViewModel.filterType.value)
        val frame = camera.binding.filterFrame
        // A single child shows that the new overlay replaced the face-delay one rather than being
        // added beside it.
        assertEquals(1, frame.childCount)
        assertEquals(FilterPreviewView.MODE_FLAP, (frame.getChildAt(0) as FilterPreviewView).mode)
    }

    @Test
    fun switchCameraFlipsFrontAndBack() {
        val (app, camera) = openCamera()
        // The camera opens facing FRONT and each tap flips it, so two taps bring it back to FRONT.
        assertEquals(Facing.FRONT, camera.binding.cameraView.facing)
        app.step("click:btnSwitchCamera")
        assertEquals(Facing.BACK, camera.binding.cameraView.facing)
        app.step("click:btnSwitchCamera")
        assertEquals(Facing.FRONT, camera.binding.cameraView.facing)
    }

    @Test
    fun leavingTheAppWhileRecordingSavesTheClip() {
        val (app, camera) = openCamera()
        app.step("click:btnRecord")
        app.until(60_000) { camera.cameraViewModel.recordState.value != RecordState.TIMER }
        assertEquals(RecordState.RECORDING, camera.cameraViewModel.recordState.value)
        // Pausing and then stopping the activity, as leaving the app does, moves a running
        // recording to SAVING.
        app.controller.pause().stop()
        assertEquals(RecordState.SAVING, camera.cameraViewModel.recordState.value)
    }
}
