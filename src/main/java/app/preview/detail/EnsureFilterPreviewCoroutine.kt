/*
 * Loads the filter preview on the IO dispatcher and stores it, but only while the state is still
 * null.
 */
package app.preview.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PreviewDetailViewModel.ensureFilterPreview() {
    if (mutableState.value != null) return
    val preview = withContext(Dispatchers.IO) {
        loadFilterPreview()
    }
    mutableState.value = preview
}
