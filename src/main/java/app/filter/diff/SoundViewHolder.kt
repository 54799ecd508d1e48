/*
 * Holds one sound row's binding together with the callback that the row's click listener invokes.
 */
package app.filter.diff

import androidx.recyclerview.widget.RecyclerView
import bindings.SoundItemBinding
import com.veltelix.pirates.face.delay.domain.model.filter.Sound

class SoundViewHolder(
    val binding: SoundItemBinding,
    val onSoundSelected: (Sound) -> Unit
) : RecyclerView.ViewHolder(binding.root)
