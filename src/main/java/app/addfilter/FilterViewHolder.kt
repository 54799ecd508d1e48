/*
 * Holds one filter row's view binding and the dispatcher that receives that row's taps.
 */
package app.addfilter

import ads.bridge.AdSession
import androidx.recyclerview.widget.RecyclerView
import app.filter.diff.EventDispatcher

class FilterViewHolder(
    val binding: AdSession,
    val filterSelectListener: EventDispatcher
) : RecyclerView.ViewHolder(binding.root)
