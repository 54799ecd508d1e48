package com.veltelix.pirates.face.delay.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.media3.ui.PlayerView
import com.veltelix.pirates.face.delay.R

/**
 * The play/pause control laid over a video player: a tap pauses or plays the player of the
 * PlayerView beside it, and the icon then shows the player's state.
 */
class ControlButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    init {
        setOnClickListener {
            val playerView = (parent as? ViewGroup)?.children?.firstOrNull { it is PlayerView } as PlayerView?
            val player = playerView?.player ?: return@setOnClickListener
            player.playWhenReady = !player.playWhenReady
            setImageResource(if (player.playWhenReady) R.drawable.ic_pause_square else R.drawable.ic_play)
        }
    }
}
