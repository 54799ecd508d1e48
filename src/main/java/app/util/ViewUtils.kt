/*
 * Gives static view helpers for visibility and clicks, which Java can call as ViewUtils.show(v)
 * because of JvmStatic.
 */
package app.util

import android.view.View

object ViewUtils {
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        // GONE also frees the view's layout space, unlike INVISIBLE.
        view.visibility = View.GONE
    }

    /** The progress indicator's update once content is shown: it goes away. */
    @JvmStatic
    fun updateVisibility(view: View) = hide(view)

    /** Runs [action] on each tap of [view]; a later call replaces it. */
    @JvmStatic
    fun onClick(view: View, action: () -> Unit) {
        // Each alias below installs the same kind of listener, so any of them replaces the
        // listener set by the others.
        view.setOnClickListener { action() }
    }

    @JvmStatic
    fun setClickAction(view: View, action: () -> Unit) = onClick(view, action)

    @JvmStatic
    fun setOnClick(view: View, action: () -> Unit) = onClick(view, action)
}
