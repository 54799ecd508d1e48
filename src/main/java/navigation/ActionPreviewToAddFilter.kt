package navigation

import android.os.Bundle
import androidx.core.os.bundleOf

/** The camera's action to Add Filter (2131361878) with the current filter's id. */
data class ActionPreviewToAddFilter(val filterId: String) {
    val actionId: Int get() = 2131361878
    val arguments: Bundle get() = bundleOf("filterId" to filterId)
}
