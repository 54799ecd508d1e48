/*
 * Holds a group row's wrapped views, the click callback, and the shared pool its nested list uses.
 */
package app.library.ui

import app.wrapper.TaggedWrapper
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class VideoGroupViewHolder(
    val binding: TaggedWrapper,
    val onVideoClick: (Any) -> Unit,
    val recyclerViewPool: RecyclerView.RecycledViewPool,
) : RecyclerView.ViewHolder(binding.target as LinearLayout)
