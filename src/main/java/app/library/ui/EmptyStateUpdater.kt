/*
 * Shows either the empty-state view or the library content, depending on whether the list is
 * empty, then hands the same list to the fragment's group adapter.
 */
package app.library.ui

import android.view.View
import com.veltelix.pirates.face.delay.domain.model.VideoGroup
import com.veltelix.pirates.face.delay.presentation.page.home.library.LibraryFragment

class EmptyStateUpdater(
    val videos: List<VideoGroup>,
    val fragment: LibraryFragment,
) {
    fun invoke() {
        val isEmpty = videos.isEmpty()
        fragment.binding!!.emptyState.visibility = if (isEmpty) View.VISIBLE else View.GONE
        fragment.binding!!.libraryContent.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        (fragment.adapter.value as VideoGroupAdapter).submitList(videos)
    }
}
