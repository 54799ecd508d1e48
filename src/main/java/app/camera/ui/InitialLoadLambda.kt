/*
 * Suspend-block wrapper that lets the view model launch initializeViewModel on itself in a
 * coroutine.
 */
package app.camera.ui

import kotlinx.coroutines.CoroutineScope

/**
 * The view model's first load: the selected filter, then its sound.
 */
internal class InitialLoadLambda(private val viewModel: RecordViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        initializeViewModel(viewModel)
    }
}
