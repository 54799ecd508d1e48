/*
 * The test checks that PlaybackStartTask starts the controller's player from the beginning, and
 * that it stays silent once pauseFlag holds 1.
 */
package player

import android.app.Application
import app.audio.PlaybackStartTask
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerControllerTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own controller, which tearDown
     * releases.
     */
    private val controller = PlayerController(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        controller.release()
        stopKoin()
    }

    @Test
    fun recordingStartPlaysTheSoundUnlessSilenced() {
        // Seeking to 5000 first shows that the task rewinds, since position 0 is expected
        // afterwards.
        controller.player.seekTo(5_000L)
        runBlocking { PlaybackStartTask(controller)(this) }
        assertTrue(controller.player.playWhenReady)
        assertEquals(0L, controller.player.currentPosition)

        // SAVING stops it and sets the pause flag, so the next start stays silent.
        controller.stop()
        // Setting the flag's held value to 1 makes the next start leave playWhenReady false.
        controller.pauseFlag.value.set(1)
        runBlocking { PlaybackStartTask(controller)(this) }
        assertFalse(controller.player.playWhenReady)
    }
}
