/*
 * Runs the library against a real Room database, built from the app's database definitions in a
 * private Koin instance. save writes a small file, inserts a row dated to one day of a given
 * month, and reads the row back with its generated id. await polls LibraryViewModel's groups until
 * they hold the expected number of videos. The tests check grouping and order, and that a delete
 * removes both row and file while an existing view model follows the change.
 */
package app.library.ui

import android.app.Application
import android.os.Looper
import app.data.repository.VideoRepositoryImpl
import com.veltelix.pirates.face.delay.data.local.room.AppDatabase
import com.veltelix.pirates.face.delay.domain.model.MyVideo
import com.veltelix.pirates.face.delay.domain.model.VideoGroup
import dao.MyVideoDao
import java.io.File
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My videos through the real Room database, built and served as the app's Koin module does. */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyVideosDatabaseTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase
    private lateinit var repository: VideoRepositoryImpl

    @Before
    fun setUp() {
        // koinApplication builds a Koin instance that is not registered globally, so tearDown has
        // only the database to close.
        val koin = koinApplication {
            androidContext(app)
            modules(module {
                // The unchecked casts to Definition are what the class-level Suppress covers.
                single<AppDatabase>(definition = DatabaseModuleDefinition(1) as Definition<AppDatabase>)
                single<MyVideoDao>(definition = DatabaseModuleDefinition(2) as Definition<MyVideoDao>)
            })
        }.koin
        db = koin.get()
        // The repository is built on the dao resolved from this same Koin instance.
        repository = VideoRepositoryImpl(koin.get())
    }

    @After
    fun tearDown() = db.close()

    private fun save(name: String, year: Int, month: Int): MyVideo = runBlocking {
        // The file holds its own name, so it exists on disk for delete to remove.
        val file = File(app.filesDir, name).apply { writeText(name) }
        // clear() resets every Calendar field first, so only year, month and day of month are set
        // and the time of day is midnight.
        val date = Calendar.getInstance().apply { clear(); set(year, month, 10) }.time
        val id = repository.insertVideo(MyVideo(path = file.path, date = date))
        // The inserted row is read back by the id insertVideo returned, so the video returned here
        // carries that id.
        repository.getVideo(id.toInt())!!
    }

    /** Waits, running the main looper, until the library lists [count] videos. */
    private fun LibraryViewModel.await(count: Int): List<VideoGroup> {
        val deadline = System.currentTimeMillis() + 10_000
        // Polls until the group sizes sum to count; check throws, showing the groups, if 10 s of
        // wall time pass first.
        while (groups.value.sumOf { it.videos.size } != count) {
            check(System.currentTimeMillis() < deadline) { "library shows ${groups.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return groups.value
    }

    /**
     * Turns each group into its date label paired with its videos' file names.
     */
    private fun List<VideoGroup>.names() = map { group -> group.date to group.videos.map { File(it.path).name } }

    @Test
    fun libraryListsNewestFirstGroupedByMonthOfEachYear() {
        save("a.mp4", 2024, Calendar.MARCH)
        save("b.mp4", 2024, Calendar.MAY)
        save("c.mp4", 2024, Calendar.MARCH)
        save("d.mp4", 2023, Calendar.MARCH)

        // Videos come highest id first, and a group sits where its newest member falls. So d's
        // group comes first, then c's group with a in it, then b's.
        val groups = LibraryViewModel(repository).await(4)

        // Highest id first; a group holds one month of one year and is labelled with its newest
        // video's date.
        assertEquals(
            listOf(
                "March 2023" to listOf("d.mp4"),
                "March 2024" to listOf("c.mp4", "a.mp4"),
                "May 2024" to listOf("b.mp4"),
            ),
            groups.names(),
        )
    }

    @Test
    fun deleteRemovesRowAndFileAndTheLibraryFollows() {
        val kept = save("kept.mp4", 2024, Calendar.JUNE)
        val gone = save("gone.mp4", 2024, Calendar.JUNE)
        val viewModel = LibraryViewModel(repository)
        viewModel.await(2)

        // The view model built before the delete is kept, so the second await shows that its
        // groups follow the database.
        runBlocking { repository.deleteVideo(gone) }

        assertEquals(listOf("June 2024" to listOf("kept.mp4")), viewModel.await(1).names())
        assertEquals(null, runBlocking { repository.getVideo(gone.id) })
        assertFalse(File(gone.path).exists())
        assertTrue(File(kept.path).exists())
    }
}
