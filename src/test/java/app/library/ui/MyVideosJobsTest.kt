/*
 * Walks the My videos tab and a video's detail screen through the whole app, driven by AppRunner's
 * steps, finds and waits. Videos are inserted straight through the repository that the app
 * registers in global Koin, with real files under filesDir. The tests cover the empty state and
 * month grouping, playback and its control button, and delete with its confirm dialog. They also
 * cover the share intent and both ways back to the library.
 */
package app.library.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.media3.ui.PlayerView
import app.domain.repository.VideoRepository
import com.veltelix.pirates.face.delay.AppRunner
import com.veltelix.pirates.face.delay.domain.model.MyVideo
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The My videos tab and a video's detail, walked through the app. */
@RunWith(RobolectricTestRunner::class)
class MyVideosJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val runner = AppRunner()
    /**
     * Resolved from global Koin on every use, so it works only while a global Koin context is
     * running; tearDown stops it after each test.
     */
    private val repository get() = GlobalContext.get().get<VideoRepository>()

    @After
    fun tearDown() {
        // Stopping the global context lets the next test's app start Koin again.
        GlobalContext.stopKoin()
    }

    /** Keeps a saved video [name] of that month, as the result screen's Save does. */
    private fun save(name: String, year: Int = 2024, month: Int = Calendar.MAY): MyVideo {
        // Files go under a videos folder in filesDir, which is created on first use.
        val file = File(File(app.filesDir, "videos").apply { mkdirs() }, name).apply { writeText(name) }
        val date = Calendar.getInstance().apply { clear(); set(year, month, 10) }.time
        val id = runBlocking { repository.insertVideo(MyVideo(path = file.path, date = date)) }
        // The returned video is built from the inserted id rather than read back.
        return MyVideo(id.toInt(), file.path, date)
    }

    /**
     * Searches the whole fragment tree, depth first, and matches on the class's simple name.
     */
    private fun fragment(name: String): Fragment? = fragments(runner.controller.get().supportFragmentManager.fragments)
        .firstOrNull { it.javaClass.simpleName == name }

    private fun fragments(list: List<Fragment>): List<Fragment> =
        list.flatMap { listOf(it) + fragments(it.childFragmentManager.fragments) }

    private fun openDetail(): PlayerView {
        runner.step("click:My videos")
        runner.until { runner.find("thumbnail") != null }
        runner.step("click:thumbnail")
        // The detail is ready once its PlayerView has a player attached.
        runner.until { (runner.find("playerView") as PlayerView?)?.player != null }
        return runner.find("playerView") as PlayerView
    }

    @Test
    fun libraryShowsItsEmptyStateThenTheSavedVideosNewestFirstByMonth() {
        runner.step("click:My videos")
        // Before anything is saved, the library shows its empty state.
        assertEquals(View.VISIBLE, runner.find("emptyState").visibility)

        save("a.mp4", month = Calendar.MARCH)
        save("b.mp4", month = Calendar.MAY)
        // Waiting for the older video's date text means both rows have been drawn.
        runner.until { runner.texts().contains("Mar 10, 2024") }

        // The texts read each group's header and then its video's date, newest first; the last
        // three texts are left out of the comparison.
        assertEquals(listOf("May 2024", "May 10, 2024", "March 2024", "Mar 10, 2024"), runner.texts().dropLast(3))
        assertEquals(null, runner.find("emptyState"))
    }

    @Test
    fun aTappedVideoPlaysInItsDetailAndTheControlButtonPausesAndPlays() {
        val video = save("clip.mp4")
        val player = openDetail().player!!

        assertEquals(video.id, fragment("MyVideoDetailFragment")!!.requireArguments().getInt("videoId"))
        // The player's media item points at the saved file's path.
        assertEquals(Uri.parse(video.path), player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(player.playWhenReady)
        // Each click on the control button flips playWhenReady.
        runner.step("click:controlButton")
        assertFalse(player.playWhenReady)
        runner.step("click:controlButton")
        assertTrue(player.playWhenReady)
    }

    @Test
    fun deleteAsksFirstThenRemovesRowAndFileAndTheLibraryNoLongerListsIt() {
        val video = save("clip.mp4")
        openDetail()

        // recentVideoButton opens DeleteConfirmDialog over the detail; btnDialogSecond closes it
        // and leaves the file in place.
        runner.step("click:recentVideoButton")
        assertEquals(listOf("MyVideoDetailFragment", "DeleteConfirmDialog"), runner.screens())
        runner.step("click:btnDialogSecond")
        assertEquals(listOf("MyVideoDetailFragment"), runner.screens())
        assertTrue(File(video.path).exists())

        runner.step("click:recentVideoButton")
        // btnDialogFirst deletes the video: the app returns to the library, now empty, and both
        // the row and the file are gone.
        runner.step("click:btnDialogFirst")
        runner.until { runner.find("emptyState") != null }
        assertEquals(listOf("HomeFragment", "LibraryFragment"), runner.screens())
        assertEquals(View.VISIBLE, runner.find("emptyState").visibility)
        assertNull(runBlocking { repository.getVideo(video.id) })
        assertFalse(File(video.path).exists())
    }

    @Test
    fun shareOpensTheShareSheetWithTheVideoFile() {
        save("clip.mp4")
        openDetail()

        runner.step("click:deleteIcon")
        // deleteIcon starts exactly one activity, whose intent wraps an ACTION_SEND intent in
        // EXTRA_INTENT with a stream uri ending in the file name.
        val send = runner.started.single().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("clip.mp4", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
    }

    @Test
    fun backButtonAndSystemBackReturnToTheLibrary() {
        save("clip.mp4")
        openDetail()
        // backButton returns to the library, and after the detail is reopened, system back does
        // too.
        runner.step("click:backButton")
        assertEquals(listOf("HomeFragment", "LibraryFragment"), runner.screens())

        runner.step("click:thumbnail")
        runner.step("back")
        assertEquals(listOf("HomeFragment", "LibraryFragment"), runner.screens())
    }
}
