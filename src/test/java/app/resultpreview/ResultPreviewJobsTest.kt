/*
 * Walks the result preview screen and the screens it leads to through AppRunner. Each test starts
 * with a navigation step that opens preview 8's result clip from the cache folder. Tests find
 * fragments by class name across nested fragment managers, drive the UI with click steps and wait
 * with until for background work such as the save. Koin and the remote-config system property are
 * process-wide, so the teardown clears both before the next test starts a fresh app.
 */
package app.resultpreview

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import app.domain.repository.VideoRepository
import com.veltelix.pirates.face.delay.AppRunner
import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.presentation.page.camera_preview.CameraPreviewFragment
import com.veltelix.pirates.face.delay.presentation.page.result_share.ResultShareFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The result preview, save and share screens, walked through the app from a recorded clip. */
@RunWith(RobolectricTestRunner::class)
class ResultPreviewJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Only the recommendations test sets this; clearing it keeps the list hidden in the tests
        // that follow.
        System.clearProperty("remoteconfig.enable_recommendation")
        GlobalContext.stopKoin()
    }

    /** Starts the app and opens the result preview of clip [name] (written unless [missing]) of preview 8. */
    private fun open(name: String = "result.mp4", missing: Boolean = false): AppRunner {
        val runner = AppRunner()
        if (!missing) runner.step("file:$name")
        // With {cache} replaced by the cache folder, previewId and length become Int arguments and
        // resultPath stays a string.
        runner.step("nav:resultPreviewFragment?previewId=8&resultPath={cache}/$name&length=5")
        return runner
    }

    private fun AppRunner.fragment(name: String): Fragment? = fragments(controller.get().supportFragmentManager.fragments)
        .firstOrNull { it.javaClass.simpleName == name }

    /**
     * Depth-first: each fragment comes before its children, so the outermost match wins in the
     * search above.
     */
    private fun fragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    /**
     * Where a save keeps the clip: a videos folder under the app's files folder, under the clip's
     * own name.
     */
    private val savedPath get() = File(File(app.filesDir, "videos"), "result.mp4").path

    /** Ten seconds of silence as 8 kHz 16-bit mono WAV, a clip the player can really play here. */
    private fun writeWav(file: File) {
        // There are 160000 bytes of samples: 8000 per second, 2 bytes each, for 10 seconds. The
        // RIFF size is that plus 36, and the byte rate of 16000 is 8000 samples of 2 bytes.
        val data = 8000 * 2 * 10
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data)
        file.writeBytes(header.array() + ByteArray(data))
    }

    @Test
    fun previewPlaysTheClipAndACardTapPausesAndPlays() {
        writeWav(File(app.cacheDir, "result.mp4"))
        // missing is set so the file step does not overwrite the playable WAV with the short text
        // clip.
        val runner = open(missing = true)
        val player = runner.fragment("ResultPreviewFragment")!!.requireView().findViewById<PlayerView>(R.id.playerView)!!.player!!
        assertEquals(Uri.parse(File(app.cacheDir, "result.mp4").path), player.currentMediaItem!!.localConfiguration!!.uri)
        // Playback begins without a tap once the player has prepared, which needs the looper to
        // run.
        runner.until { player.isPlaying }
        assertTrue(player.isPlaying)

        // Each card tap flips playWhenReady, first off, then on again.
        runner.step("click:playerCard")
        assertFalse(player.playWhenReady)
        runner.step("click:playerCard")
        assertTrue(player.playWhenReady)
    }

    @Test
    fun saveKeepsTheClipAsAMyVideoRowAndOpensTheShareScreen() {
        val runner = open()
        runner.step("click:save_text")
        runner.until { runner.screens() == listOf("ResultShareFragment") }

        assertEquals(listOf("ResultShareFragment"), runner.screens())
        assertEquals(savedPath, runner.fragment("ResultShareFragment")!!.requireArguments().getString("resultPath"))
        // On a fresh database the saved row is the first, read back by id 1.
        val row = runBlocking { GlobalContext.get().get<VideoRepository>().getVideo(1) }!!
        assertEquals(savedPath, row.path)
        // The row's date was set at save time, within the last minute.
        assertTrue(System.currentTimeMillis() - row.date.time < 60_000)
    }

    @Test
    fun aFailedSaveShowsTheErrorAndStays() {
        // No clip file is written, so the save has nothing to copy and fails.
        val runner = open(missing = true)
        runner.step("click:save_text")
        runner.until { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(app.getString(R.string.an_error_occurred_please_try_again), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("ResultPreviewFragment"), runner.screens())
    }

    @Test
    fun backAsksToDiscardWhereCancelStaysAndDiscardOpensTheCameraWithThePreview() {
        val runner = open()
        // With no dialog shown, back goes to the activity, which opens the discard dialog over the
        // preview.
        runner.step("back")
        assertEquals(listOf("ResultPreviewFragment", "DiscardDialog"), runner.screens())
        // The second button closes the dialog; the first, below, discards and opens the camera for
        // the same preview id.
        runner.step("click:btnDialogSecond")
        assertEquals(listOf("ResultPreviewFragment"), runner.screens())

        runner.step("back")
        runner.step("click:btnDialogFirst")
        runner.until { runner.fragment("CameraPreviewFragment") != null }
        val camera = runner.fragment("CameraPreviewFragment") as CameraPreviewFragment
        assertEquals(8, camera.requireArguments().getInt("previewId"))
    }

    @Test
    fun recommendationsShowOnlyWhenRemoteConfigEnablesThemAndATapOpensTheCamera() {
        // Without the remote-config flag the recommendation list is hidden.
        assertEquals(View.GONE, open().fragment("ResultPreviewFragment")!!.requireView().findViewById<View>(R.id.recycler)!!.visibility)

        System.setProperty("remoteconfig.enable_recommendation", "true")
        val runner = open()
        val list = runner.find("recycler") as RecyclerView
        runner.until { list.adapter!!.itemCount > 0 }
        assertEquals(View.VISIBLE, list.visibility)
        assertTrue(list.adapter!!.itemCount > 0)
        // The click step finds the row by its text and clicks its nearest clickable ancestor; that
        // preview has id 1.
        runner.step("click:Face delay: your face lags behind")
        runner.until { runner.fragment("CameraPreviewFragment") != null }
        val camera = runner.fragment("CameraPreviewFragment") as CameraPreviewFragment
        assertEquals(1, camera.requireArguments().getInt("previewId"))
    }

    @Test
    fun everySharePlatformSharesTheSavedFileAndDoneLeaves() {
        val runner = open()
        runner.step("click:save_text")
        runner.until { runner.screens() == listOf("ResultShareFragment") }
        // The thumbnail is loaded from the saved file.
        assertEquals(savedPath, (runner.fragment("ResultShareFragment") as ResultShareFragment).shareUrl)

        runner.step("click:Facebook")
        runner.step("click:More")
        // One chooser per share tap, each wrapping an ACTION_SEND of the saved file.
        assertEquals(2, runner.started.size)
        for (chooser in runner.started) {
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            // Everything after the first /videos/ must be videos/result.mp4, so a URI path such as
            // /videos/videos/result.mp4 passes.
            assertEquals("videos/result.mp4", stream.path!!.substringAfter("/videos/"))
        }

        runner.step("click:btnDone")
        // Done leaves the share screen, so no fragment of that class is still added.
        assertFalse(runner.screens().contains("ResultShareFragment"))
    }
}
