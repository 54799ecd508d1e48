/*
 * Builds FilterPreviewListViewModel for the waterfall tab from the real preview asset and checks
 * its previews' captions, filter ids and video urls. It then reads every category straight from
 * the repository to check their sizes and that ids never repeat across categories.
 */
package app.filter.preview

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.data.FilterPreviewRepository
import com.veltelix.pirates.face.delay.domain.model.Category
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterPreviewListViewModelTest {
    @Test
    fun eachCategoryTabListsThatCategorysPreviewsFromTheAsset() {
        val repository = FilterPreviewRepository(RuntimeEnvironment.getApplication())
        // The category reaches the view model through its SavedStateHandle.
        val viewModel = FilterPreviewListViewModel(SavedStateHandle(mapOf("category" to Category.WATERFALL)), repository)

        // Polls at most 200 times, sleeping 10 ms after each empty reading, so the wait stays near
        // 2 s.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.previews.value.isNotEmpty()) return@repeat
            Thread.sleep(10)
        }

        val previews = viewModel.previews.value
        assertTrue(previews.size >= 2)
        assertEquals(listOf("Falling frames", "Sliding frames", "Cascade"), previews.map { it.caption })
        assertTrue(previews.all { it.filterId.startsWith("waterfall_") && it.videoUrl.isNotEmpty() })
        // Every category has several previews, and no preview is listed under two categories.
        val all = Category.entries.map { repository.fetchPreviews(it) }
        assertTrue(all.all { it.size >= 2 })
        // The distinct count equals the total only when no id repeats: two lists of 3 sharing one
        // id give 5 distinct ids against a total of 6.
        assertEquals(all.sumOf { it.size }, all.flatten().map { it.id }.toSet().size)
    }
}
