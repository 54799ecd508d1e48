/*
 * Registers with Koin the app's shared data objects and the view models that take them.
 * Repositories, the Room database and its DAO are singles, built once on first request and then
 * handed to every consumer. View models are created per owner and get their constructor arguments
 * by type from whatever definitions are registered. The database and the DAO come from the same
 * definition class, picked by its integer argument.
 */
package app.di

import app.data.FilterPreviewRepository
import app.data.FilterRepository
import app.data.FilterRepositoryImpl
import app.data.repository.VideoRepositoryImpl
import app.domain.repository.VideoRepository
import app.filter.preview.FilterPreviewListViewModel
import app.filterpreview.detail.FilterPreviewDetailViewModel
import app.preview.detail.PreviewDetailViewModel
import app.library.ui.DatabaseModuleDefinition
import app.library.ui.LibraryViewModel
import app.source.AppRepository
import com.veltelix.pirates.face.delay.data.local.room.AppDatabase
import dao.MyVideoDao
import filters.FilterState
import guideline.GuidelineViewModel
import home.HomeViewModel
import language.LanguageSettingViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.dsl.binds
import org.koin.dsl.module
import videodetail.MyVideoDetailViewModel

/**
 * The data and the view models of the screens that are in the build: repositories as singles
 * (the preview asset is read once, DataStore and Room allow one instance per file), view models
 * per screen.
 */
@Suppress("UNCHECKED_CAST")
val modelsModule = module {
    // binds makes this one instance answer requests for any of the three listed types, so all of
    // their readers share its state.
    single { FilterRepositoryImpl(androidContext()) } binds
        arrayOf(FilterPreviewRepository::class, FilterRepository::class, app.repository.FilterRepository::class)
    single { AppRepository(androidContext()) }
    // Both definitions are cast to the declared type; the file-level suppression covers these
    // unchecked casts.
    single<AppDatabase>(definition = DatabaseModuleDefinition(1) as Definition<AppDatabase>)
    single<MyVideoDao>(definition = DatabaseModuleDefinition(2) as Definition<MyVideoDao>)
    single<VideoRepository> { VideoRepositoryImpl(get()) }

    viewModel { HomeViewModel() }
    viewModel { FilterState() }
    viewModel { FilterPreviewListViewModel(get(), get()) }
    viewModel { FilterPreviewDetailViewModel(get(), get()) }
    viewModel { GuidelineViewModel(get()) }
    viewModel { LibraryViewModel(get()) }
    viewModel { LanguageSettingViewModel() }
    viewModel { MyVideoDetailViewModel(get(), get()) }
    viewModel { PreviewDetailViewModel(get(), get(), get()) }
}
