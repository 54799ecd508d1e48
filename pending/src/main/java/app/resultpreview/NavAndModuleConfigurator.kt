package app.resultpreview

import androidx.navigation.AnimBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.addfilter.AddFilterViewModel
import app.ads.AdsManager
import app.camera.CameraViewModel
import app.data.local.FilterDao
import app.data.repository.FilterRepositoryImpl
import app.data.repository.ResultRepositoryImpl
import app.di.ModuleDefinitions
import app.domain.repository.FilterRepository
import app.domain.repository.ResultRepository
import app.filter.diff.FilterViewModel
import app.filterdetail.FilterDetailViewModel
import app.gallery.GalleryViewModel
import app.home.HomeViewModel
import app.home.StorageDefinitions
import app.language.LanguageViewModel
import app.library.ui.LibraryViewModel
import app.main.MainViewModel
import app.media.MediaSaver
import app.media.VideoComposer
import app.onboarding.OnboardingViewModel
import app.prefs.AppPreferences
import app.remote.RemoteDataSource
import app.result.ResultViewModel
import app.settings.SettingsViewModel
import app.splash.SplashViewModel
import app.usecase.GetFiltersUseCase
import app.usecase.SaveResultUseCase
import com.veltelix.pirates.face.delay.data.local.room.AppDatabase
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Shared callback selected by [kind]: navigation animation and pop-up options,
 * and the Koin module declarations.
 */
class NavAndModuleConfigurator(private val kind: Int) : (Any?) -> Unit {

    /**
     * The Definition<T> casts are unchecked, so a wrong return type is not caught at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?) {
        // kind picks the branch. receiver must be the type that branch casts to, or a
        // ClassCastException is thrown.
        when (kind) {
            // Kinds 0, 2, 4, 5 and 7 only delegate to an AnimBuilder kind: 0→1, 2→3, 4→6, 5→8,
            // 7→9.
            0 -> (receiver as NavOptionsBuilder).anim(NavAndModuleConfigurator(1))
            1 -> {
                // Kinds 1 and 3 use the same pair of animations for forward and pop transitions.
                val anim = receiver as AnimBuilder
                anim.enter = 2130771980
                anim.exit = 2130771983
                anim.popEnter = 2130771980
                anim.popExit = 2130771983
            }
            2 -> (receiver as NavOptionsBuilder).anim(NavAndModuleConfigurator(3))
            3 -> {
                val anim = receiver as AnimBuilder
                anim.enter = 2130771980
                anim.exit = 2130771983
                anim.popEnter = 2130771980
                anim.popExit = 2130771983
            }
            4 -> (receiver as NavOptionsBuilder).anim(NavAndModuleConfigurator(6))
            5 -> (receiver as NavOptionsBuilder).anim(NavAndModuleConfigurator(8))
            6 -> {
                // Kinds 6, 8, 9 and the else branch use their own pair going forward and the same
                // pop pair as kinds 1 and 3.
                val anim = receiver as AnimBuilder
                anim.enter = 2130771981
                anim.exit = 2130771982
                anim.popEnter = 2130771980
                anim.popExit = 2130771983
            }
            7 -> (receiver as NavOptionsBuilder).anim(NavAndModuleConfigurator(9))
            8 -> {
                val anim = receiver as AnimBuilder
                anim.enter = 2130771981
                anim.exit = 2130771982
                anim.popEnter = 2130771980
                anim.popExit = 2130771983
            }
            9 -> {
                val anim = receiver as AnimBuilder
                anim.enter = 2130771981
                anim.exit = 2130771982
                anim.popEnter = 2130771980
                anim.popExit = 2130771983
            }
            // Kinds 10 and 14 also remove the popUpTo destination from the back stack.
            10 -> (receiver as PopUpToBuilder).inclusive = true
            11 -> {
                val module = receiver as Module
                // single gives one shared instance per Koin container. factory builds a new
                // instance on every request.
                module.single<AppPreferences>(definition = ModuleDefinitions(2, 4) as Definition<AppPreferences>)
                module.factory<GetFiltersUseCase>(definition = ModuleDefinitions(2, 0) as Definition<GetFiltersUseCase>)
                module.factory<SaveResultUseCase>(definition = ModuleDefinitions(2, 1) as Definition<SaveResultUseCase>)
                module.factory<VideoComposer>(definition = ModuleDefinitions(2, 2) as Definition<VideoComposer>)
                module.factory<MediaSaver>(definition = ModuleDefinitions(2, 3) as Definition<MediaSaver>)
            }
            12 -> {
                val module = receiver as Module
                module.single<RemoteDataSource>(definition = ModuleDefinitions(2, 5) as Definition<RemoteDataSource>)
                module.single<AdsManager>(definition = ModuleDefinitions(2, 6) as Definition<AdsManager>)
                module.single<AppDatabase>(definition = StorageDefinitions(1) as Definition<AppDatabase>)
                module.single<FilterDao>(definition = StorageDefinitions(2) as Definition<FilterDao>)
                // bind also registers each implementation under its repository interface, so a
                // request for FilterRepository or ResultRepository resolves to the same single.
                module.single<FilterRepositoryImpl>(
                    definition = ModuleDefinitions(2, 7) as Definition<FilterRepositoryImpl>
                ) bind FilterRepository::class
                module.single<ResultRepositoryImpl>(
                    definition = ModuleDefinitions(2, 8) as Definition<ResultRepositoryImpl>
                ) bind ResultRepository::class
            }
            13 -> {
                val module = receiver as Module
                // Every ViewModel is a factory, so each request gets a fresh instance.
                module.factory<MainViewModel>(definition = ModuleDefinitions(2, 14) as Definition<MainViewModel>)
                module.factory<SplashViewModel>(definition = ModuleDefinitions(2, 15) as Definition<SplashViewModel>)
                module.factory<HomeViewModel>(definition = ModuleDefinitions(2, 16) as Definition<HomeViewModel>)
                module.factory<LanguageViewModel>(definition = ModuleDefinitions(2, 17) as Definition<LanguageViewModel>)
                module.factory<CameraViewModel>(definition = ModuleDefinitions(2, 18) as Definition<CameraViewModel>)
                module.factory<FilterDetailViewModel>(definition = ModuleDefinitions(2, 19) as Definition<FilterDetailViewModel>)
                module.factory<GalleryViewModel>(definition = ModuleDefinitions(2, 20) as Definition<GalleryViewModel>)
                module.factory<LibraryViewModel>(definition = ModuleDefinitions(2, 21) as Definition<LibraryViewModel>)
                module.factory<AddFilterViewModel>(definition = ModuleDefinitions(2, 22) as Definition<AddFilterViewModel>)
                module.factory<FilterViewModel>(definition = ModuleDefinitions(2, 9) as Definition<FilterViewModel>)
                module.factory<OnboardingViewModel>(definition = ModuleDefinitions(2, 10) as Definition<OnboardingViewModel>)
                module.factory<ResultPreviewViewModel>(definition = ModuleDefinitions(2, 11) as Definition<ResultPreviewViewModel>)
                module.factory<SettingsViewModel>(definition = ModuleDefinitions(2, 12) as Definition<SettingsViewModel>)
                module.factory<ResultViewModel>(definition = ModuleDefinitions(2, 13) as Definition<ResultViewModel>)
            }
            14 -> (receiver as PopUpToBuilder).inclusive = true
            else -> {
                val anim = receiver as AnimBuilder
                anim.enter = 2130771981
                anim.exit = 2130771982
                anim.popEnter = 2130771980
                anim.popExit = 2130771983
            }
        }
    }
}
