/*
 * Adds the Koin definitions for the splash, sound selection, filter, result preview and onboarding
 * screens and their helpers. viewModel entries are kept in the requesting owner's ViewModelStore,
 * while factory entries give a new instance on every request, so each consumer of the player, the
 * permission state or the save use case gets its own.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.addfilter.FilterViewModel
import app.filter.diff.SoundSelectionViewModel
import app.onboarding.OnboardingViewModel
import app.resultpreview.ResultPreviewViewModel
import app.usecase.SaveResultUseCase
import permission.PermissionState
import player.PlayerViewModel
import splash.SplashDependency

/** Definitions the screens resolve that no other module holds: the splash holder, the preview page's player and the camera permission state, the result save and its screen. */
val screensModule = module {
    viewModel { SplashDependency() }
    factory { PlayerViewModel(androidContext()) }
    factory { PermissionState(androidContext()) }
    factory { SaveResultUseCase(androidContext(), get()) }
    viewModel { SoundSelectionViewModel(get(), get()) }
    viewModel { FilterViewModel(get(), get()) }
    viewModel { ResultPreviewViewModel(get(), get(), get()) }
    viewModel { OnboardingViewModel() }
}
