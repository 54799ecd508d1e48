/*
 * One click class for two adapters, chosen by kind. holder is cast to that adapter's view holder
 * type.
 */
package app.click

import app.library.ui.VideoViewHolder
import app.resultpreview.PreviewViewHolder

/**
 * A row's click: [kind] 2 reports a library video to its holder's dispatcher, kind 4 a
 * recommended preview. Set again on every bind, so it carries the row's current [item].
 */
class ClickAction(private val kind: Int, private val holder: Any, private val item: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Any kind other than 2 is treated as a preview click; a holder of the wrong type
            // throws ClassCastException.
            2 -> (holder as VideoViewHolder).onVideoClick(item)
            else -> (holder as PreviewViewHolder).onClick(item)
        }
    }
}

/** The recommendation rows' name for the same click. */
typealias ClickHandler = ClickAction
