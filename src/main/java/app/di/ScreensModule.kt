package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import player.PlayerViewModel
import splash.SplashDependency

/** Definitions the screens resolve that no other module holds: the splash holder and the preview page's player. */
val screensModule = module {
    viewModel { SplashDependency() }
    factory { PlayerViewModel(androidContext()) }
}
