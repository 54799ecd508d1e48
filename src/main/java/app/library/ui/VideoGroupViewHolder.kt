package app.library.ui

import app.filter.diff.EventDispatcher
import app.wrapper.TaggedWrapper
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * The pool comes from the adapter, so the nested lists of all groups share one pool.
 */
class VideoGroupViewHolder(
    val binding: TaggedWrapper,
    val onVideoClick: EventDispatcher,
    val recyclerViewPool: RecyclerView.RecycledViewPool,
) : RecyclerView.ViewHolder(binding.target as LinearLayout)
