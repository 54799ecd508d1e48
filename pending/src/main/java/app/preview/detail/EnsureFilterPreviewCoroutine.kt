package app.preview.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PreviewDetailViewModel.ensureFilterPreview() {
    // Loads only once. An existing preview is never replaced.
    if (mutableFilterPreviewState.value != null) return
    val preview = withContext(Dispatchers.IO) {
        loadFilterPreview()
    }
    mutableFilterPreviewState.value = preview
}
