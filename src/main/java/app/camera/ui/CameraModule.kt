/*
 * Koin module that wires the camera feature.
 */
package app.camera.ui

import app.image.ImageConverter
import data.CameraRepository
import data.SoundRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import player.PlayerController

/**
 * The camera's definitions: its repository (filters, previews, sounds), the overlays' image
 * converter, a player per screen that asks for one, and RecordViewModel with its navigation
 * arguments.
 */
val cameraModule = module {
    single { SoundRepository(androidContext()) }
    // Bound to the u3.CameraDataSource interface; get() supplies the SoundRepository single above.
    single<u3.CameraDataSource> { CameraRepository(androidContext(), get()) }
    single { ImageConverter() }
    // This is a factory, not a single, so each injection gets a new PlayerController.
    factory { PlayerController(androidContext()) }
    viewModel { RecordViewModel(get(), get()) }
}
