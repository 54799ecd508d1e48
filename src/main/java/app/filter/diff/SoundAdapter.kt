/*
 * Displays a list of Sound rows, diffed by FilterItemDiffCallback(0), each bound through a
 * SoundViewHolder built from a binding whose views are looked up by hand. A full bind styles the
 * row by whether the sound has a url and whether it is selected. It also attaches a click that
 * hands the bound sound to the holder's callback. A partial bind carrying an Elapsed payload
 * rewrites only the elapsed/duration text and leaves the rest of the row untouched.
 */
package app.filter.diff

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import bindings.SoundItemBinding
import com.veltelix.pirates.face.delay.R
import com.veltelix.pirates.face.delay.domain.model.filter.Sound
import m2.ViewLookup
import extensions.onClick

class SoundAdapter(
    private val onSoundSelected: (Sound) -> Unit
) : ListAdapter<Sound, SoundViewHolder>(FilterItemDiffCallback(0)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_sound_item, parent, false)

        // missingId always names the child being looked up next, so the exception reports the
        // first absent view. For example, with iv_icon present but iv_play absent, the message
        // names iv_play.
        var missingId = R.id.iv_icon
        val ivIcon = ViewLookup.findChildViewById(R.id.iv_icon, itemView) as ImageView?
        if (ivIcon != null) {
            missingId = R.id.iv_play
            val ivPlay =
                ViewLookup.findChildViewById(R.id.iv_play, itemView) as ImageView?
            if (ivPlay != null) {
                missingId = R.id.tv_name
                val tvName =
                    ViewLookup.findChildViewById(R.id.tv_name, itemView) as TextView?
                if (tvName != null) {
                    missingId = R.id.tv_duration
                    val tvDescription =
                        ViewLookup.findChildViewById(R.id.tv_duration, itemView) as TextView?
                    if (tvDescription != null) {
                        // The cast requires the layout's root to be a ConstraintLayout; any other
                        // root type throws a ClassCastException.
                        val binding = SoundItemBinding(
                            itemView as ConstraintLayout,
                            ivIcon,
                            ivPlay,
                            tvName,
                            tvDescription
                        )

                        return SoundViewHolder(binding, onSoundSelected)
                    }
                }
            }
        }
        // A required child view is absent from the inflated layout
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun bindSound(holder: SoundViewHolder, position: Int) {
        val sound = getItem(position)
        // An empty url marks the no-sound entry. For that entry the play icon is hidden, the
        // description is removed, the icon is swapped, and the description text is never set.
        val isNoSound = sound.url.isEmpty()

        with(holder.binding) {
            val context = root.context
            val openedText = sound.name

            tvName.text = openedText
            ivPlay.isVisible = !isNoSound
            tvDescription.isGone = isNoSound
            ivIcon.setImageResource(
                if (isNoSound) R.drawable.ic_no_sound1 else R.drawable.ic_sound_item
            )
            if (!isNoSound) {
                tvDescription.text =
                    context.getString(R.string.colon, sound.elapsed, sound.duration)
            }
            // Selection drives the background, the play/pause icon and both text colours, so every
            // full bind sets them for both states to clear styling left over from a recycled row.
            root.setBackgroundResource(
                if (sound.selected) R.drawable.rounded_sound_item_selected_bg else R.drawable.rounded_sound_item_bg
            )
            ivPlay.setImageResource(
                if (sound.selected) R.drawable.ic_pause_square else R.drawable.ic_play_square
            )
            tvName.setTextColor(context.getColor(if (sound.selected) R.color.textColorPrimary else R.color.textSecondary))
            tvDescription.setTextColor(context.getColor(if (!sound.selected) R.color.textColorSecondary else R.color.textColorPrimary))

            // The listener is replaced on each full bind and captures the Sound from that bind. An
            // Elapsed-only update keeps the earlier listener.
            root.onClick {
                holder.onSoundSelected(sound)
            }
        }
    }

    override fun onBindViewHolder(holder: SoundViewHolder, position: Int) {
        bindSound(holder, position)
    }

    override fun onBindViewHolder(
        holder: SoundViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            bindSound(holder, position)
        } else {
            // Only the first payload is examined; any payload that is not Elapsed falls back to a
            // full bind.
            when (val item = payloads.firstOrNull()) {
                is Elapsed -> {
                    with(holder.binding) {
                        // The duration is read from the current list item, while the elapsed time
                        // comes from the payload.
                        tvDescription.text = root.context.getString(
                            R.string.colon,
                            item.newElapsed,
                            getItem(position).duration
                        )
                    }
                }
                else -> {
                    bindSound(holder, position)
                }
            }
        }
    }
}
