/*
 * Holds the filter list for one category on the detail screen. The category comes from the saved
 * navigation arguments when the view model is built. Filters are fetched from the repository the
 * first time the filters flow gains a subscriber. Results go into filterState, and filters
 * republishes it as a StateFlow scoped to the view model.
 */
package app.filterpreview.detail

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.FilterRepository
import com.veltelix.pirates.face.delay.domain.model.Category
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import java.io.Serializable

class FilterPreviewDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val savedState: FilterRepository
) : ViewModel() {
    val category: Category

    // Reads the navigation arguments from the saved state handle
    init {
        // A key that is present but holds null throws, while an absent key defaults to 0.
        val initialPosition: Int = if (savedStateHandle.contains("initialPosition")) {
            savedStateHandle.get<Int>("initialPosition")
                ?: throw IllegalArgumentException("Argument \"initialPosition\" of type integer does not support null values")
        } else {
            0
        }
        // The same Parcelable or Serializable check as the Bundle path applies, and an absent key
        // gives TRENDING.
        val argCategory: Category = if (savedStateHandle.contains("category")) {
            if (!Parcelable::class.java.isAssignableFrom(Category::class.java) &&
                !Serializable::class.java.isAssignableFrom(Category::class.java)
            ) {
                throw UnsupportedOperationException(Category::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            savedStateHandle.get<Category>("category")
                ?: throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value")
        } else {
            Category.TRENDING
        }
        // Of the parsed arguments, only the category is kept.
        category = FilterPreviewDetailArgs(initialPosition, argCategory).category
    }

    val filterState = MutableStateFlow<List<FilterPreview>>(emptyList())
    /**
     * With SharingStarted.Lazily, the upstream starts at the first subscriber and then stays
     * active in viewModelScope. Its onStart hook runs loadFilters, so the first collection sees an
     * empty list and then the fetched one.
     */
    val filters = filterState.onStart(CategoryLoadContinuation(this)).stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        emptyList()
    )

    suspend fun loadFilters() {
        // A list that is already loaded is never fetched again. A fetch that failed or returned
        // nothing leaves the list empty, so the next call fetches again.
        if (filterState.value.isEmpty()) {
            // The fetch runs on Dispatchers.IO, and the state is written only after it returns.
            withContext(Dispatchers.IO) {
                // A failed Result is turned into an empty list, so errors never reach the flow.
                savedState.fetchFilters(category).getOrNull() ?: emptyList()
            }.also { filterState.value = it }
        }
    }
}
