package home

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Home's state: the premium icon shows while the user is not premium. */
class HomeViewModel : ViewModel() {
    /** The app sells nothing, so nobody is premium. */
    val isPremium: StateFlow<Boolean> = MutableStateFlow(false)
}
