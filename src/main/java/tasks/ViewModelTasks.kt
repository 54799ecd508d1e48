package tasks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts [block] in this view model's scope. */
fun ViewModel.launchTask(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
