package app.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.filter.preview.FilterPreviewListViewModel
import app.filterpreview.detail.FilterPreviewDetailViewModel
import app.library.ui.LibraryViewModel
import app.preview.detail.PreviewDetailViewModel
import com.veltelix.pirates.face.delay.data.local.room.AppDatabase
import com.veltelix.pirates.face.delay.domain.model.Category
import filters.FilterState
import guideline.GuidelineViewModel
import home.HomeViewModel
import language.LanguageSettingViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import videodetail.MyVideoDetailViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelsModuleTest {
    private val koin = startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(modelsModule) }.koin

    @After
    fun tearDown() {
        koin.get<AppDatabase>().close()
        GlobalContext.stopKoin()
    }

    @Test
    fun everyScreenViewModelResolvesWithItsNavigationArguments() {
        val args = SavedStateHandle(mapOf("previewId" to 1, "videoId" to 1, "category" to Category.FACE_DELAY))
        val screens = listOf(
            HomeViewModel::class, FilterState::class, FilterPreviewListViewModel::class,
            FilterPreviewDetailViewModel::class, PreviewDetailViewModel::class, GuidelineViewModel::class,
            LibraryViewModel::class, LanguageSettingViewModel::class, MyVideoDetailViewModel::class,
        )
        for (screen in screens) {
            val viewModel: ViewModel = koin.get(screen, null) { parametersOf(args) }
            assertTrue(screen.isInstance(viewModel))
        }
    }
}
