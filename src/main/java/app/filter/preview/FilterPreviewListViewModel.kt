/*
 * Exposes the filter previews for one category as a StateFlow. The category comes from the
 * saved-state arguments, and the list is fetched from the repository on the IO dispatcher. Loading
 * starts when the ViewModel is built and skips fetching if previews are already there.
 */
package app.filter.preview

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.FilterPreviewRepository
import com.veltelix.pirates.face.delay.domain.model.Category
import com.veltelix.pirates.face.delay.domain.model.FilterPreview
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

class FilterPreviewListViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: FilterPreviewRepository,
) : ViewModel() {

    private val category: Category

    /**
     * Applies the same rules as FilterPreviewListFragmentArgs.fromBundle: a missing key means
     * TRENDING, and a null value throws.
     */
    init {
        val argCategory: Category
        if (savedStateHandle.contains("category")) {
            if (!Parcelable::class.java.isAssignableFrom(Category::class.java) &&
                !Serializable::class.java.isAssignableFrom(Category::class.java)) {
                throw UnsupportedOperationException(Category::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            argCategory = savedStateHandle.get<Category>("category")
                ?: throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value")
        } else {
            argCategory = Category.TRENDING
        }
        category = FilterPreviewListFragmentArgs(argCategory).category
    }

    private val mutablePreviews = MutableStateFlow<List<FilterPreview>>(emptyList())

    /**
     * Sharing starts eagerly in viewModelScope, so onStart triggers the load while the ViewModel
     * is built, even before any collector. Observers see an empty list until the fetch completes.
     */
    val previews: StateFlow<List<FilterPreview>> = mutablePreviews
        .onStart { loadPreviews() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )

    // Fetches the previews only while nothing has been loaded yet.
    private suspend fun loadPreviews() {
        if (mutablePreviews.value.isEmpty()) {
            // Only the repository call runs on the IO dispatcher. The result is stored after the
            // call returns.
            mutablePreviews.value = withContext(Dispatchers.IO) {
                repository.fetchPreviews(category)
            }
        }
    }
}
