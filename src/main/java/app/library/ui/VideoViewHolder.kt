/*
 * Holds one video item's wrapped views and click callback, plus its own formatter that renders
 * dates as abbreviated month, day and year.
 */
package app.library.ui

import app.wrapper.TaggedWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale

internal class VideoViewHolder(
    val binding: TaggedWrapper,
    val onVideoClick: (Any) -> Unit,
) : RecyclerView.ViewHolder(binding.target as ConstraintLayout) {
    val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
}
