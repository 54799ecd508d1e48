// Stand-in for androidx navigation's internal NavControllerViewModel.getInstance: one view model per ViewModelStore.
package lookup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class StoreViewModel : ViewModel()

object StoreViewModels {
    private val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = StoreViewModel() as T
    }

    /**
     * StoreViewModel holds no per-entry stores, unlike NavControllerViewModel.
     */
    fun forStore(store: ViewModelStore): StoreViewModel = ViewModelProvider(store, factory)[StoreViewModel::class.java]
}
