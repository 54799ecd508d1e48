/*
 * The test uses the Room database and VideoRepository from Koin's modelsModule. It inserts a row
 * for a real file, waits for MyVideoDetailViewModel to load that row, and then runs DeleteAction.
 * It checks the deleted flag, the missing row and the missing file.
 */
package videodetail

import Q3.DeleteAction
import Q3.DeleteViewModel
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.di.modelsModule
import app.domain.repository.VideoRepository
import com.veltelix.pirates.face.delay.data.local.room.AppDatabase
import com.veltelix.pirates.face.delay.domain.model.MyVideo
import java.io.File
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteVideoTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Koin starts as the instance is created, once per test. tearDown closes the database before
     * stopping Koin.
     */
    private val koin = startKoin { androidContext(app); modules(modelsModule) }.koin

    @After
    fun tearDown() {
        koin.get<AppDatabase>().close()
        GlobalContext.stopKoin()
    }

    @Test
    fun detailShowsTheVideoAndDeleteRemovesRowAndFile() {
        val repository = koin.get<VideoRepository>()
        val file = File(app.filesDir, "clip.mp4").apply { writeText("clip") }
        // The insert returns the row id as a Long; it is narrowed to Int for the videoId key, and
        // both view models read that same handle.
        val id = runBlocking { repository.insertVideo(MyVideo(path = file.path, date = Date())) }.toInt()
        val args = SavedStateHandle(mapOf("videoId" to id))

        val detail = MyVideoDetailViewModel(args, repository)
        // return@repeat ends only the current round, so all 200 rounds run. After the video has
        // loaded, the remaining rounds still idle but skip the sleep.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (detail.videoFlow.state.value != null) return@repeat
            Thread.sleep(10)
        }
        assertEquals(file.path, detail.videoFlow.value?.path)

        val delete = DeleteViewModel(args)
        // The action runs inside runBlocking, so its work is done before the three checks.
        runBlocking { DeleteAction(delete, null).invoke(this) }

        assertTrue(delete.deleted.value)
        assertNull(runBlocking { repository.getVideo(id) })
        // The file check shows that deletion removes the stored clip as well as its row.
        assertFalse(file.exists())
    }
}
