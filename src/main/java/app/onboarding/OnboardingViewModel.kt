/*
 * Holds the onboarding page type in a StateFlow that screens observe and that PageState.update
 * writes.
 */
package app.onboarding

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The onboarding screen's state: the type of the page shown, null while the language is picked. */
class OnboardingViewModel : ViewModel() {
    val pageState = PageState()

    class PageState {
        private val current = MutableStateFlow<String?>(null)
        val type: StateFlow<String?> = current

        fun update(type: String) {
            // StateFlow ignores a value equal to the current one, so repeating a type emits
            // nothing.
            current.value = type
        }
    }
}
