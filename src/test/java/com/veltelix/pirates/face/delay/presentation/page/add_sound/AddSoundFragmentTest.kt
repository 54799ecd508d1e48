/*
 * Walks from the camera's sound row into AddSound through AppRunner steps. It reads the camera's
 * soundName label to check the outcome: Done returns the picked sound, No sound restores the
 * default label, and back after a change opens a dialog whose choice decides the camera's sound.
 */
package com.veltelix.pirates.face.delay.presentation.page.add_sound

import android.widget.TextView
import com.veltelix.pirates.face.delay.AppRunner
import com.veltelix.pirates.face.delay.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment

/** Add sound opened from the camera (its sound row), walked as a user would. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddSoundFragmentTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Read only after returning to the camera, when the last window holds the soundName label; the
     * !! fails the test if no such view is found.
     */
    private fun cameraSound(app: AppRunner) =
        app.windows().last().findViewById<TextView>(R.id.soundName)!!.text.toString()

    private fun openCamera(): AppRunner = AppRunner().apply {
        step("nav:cameraPreviewFragment?previewId=1")
        // A one-second wait lets the camera screen settle before its sound row is tapped.
        step("wait:1000")
    }

    @Test
    fun doneReturnsThePickedSoundAndNoSoundClearsIt() {
        val app = openCamera()
        app.step("click:layoutSound")
        app.step("click:Happy Day")
        app.step("click:btnConfirm")
        assertEquals("CameraPreviewFragment", app.screens().last())
        assertEquals("Happy Day", cameraSound(app))

        app.step("click:layoutSound")
        app.step("click:No sound")
        app.step("click:btnConfirm")
        // After No sound, the label shows the video_tape_text string instead of a sound name.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.video_tape_text), cameraSound(app))
    }

    @Test
    fun backWithAChangeAsksToApplyTheNewSoundOrKeepTheCurrentOne() {
        val app = openCamera()
        app.step("click:layoutSound")
        app.step("click:Slow Motion")
        app.step("back")
        assertEquals(listOf("AddSoundFragment", "ApplyEventDialog"), app.screens())
        app.step("click:Apply new")
        assertEquals("Slow Motion", cameraSound(app))

        app.step("click:layoutSound")
        app.step("click:Funny Beat")
        app.step("back")
        app.step("click:Keep current")
        assertEquals("CameraPreviewFragment", app.screens().last())
        assertEquals("Slow Motion", cameraSound(app))
    }
}
