/*
 * Starts a coroutine in a view model's viewModelScope, which is cancelled when the view model is
 * cleared.
 */
package app.launcher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts work in a view model's scope. */
object ViewModelLaunch {
    fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
        viewModel.viewModelScope.launch(block = block)
}
