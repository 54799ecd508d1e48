/*
 * Small View helpers: tap debouncing, visibility toggles and Glide image loading.
 */
package extensions

import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Taps closer than this to the last handled one on the same view are dropped, so a double tap
 * does not run an action twice.
 */
private const val CLICK_INTERVAL_MS = 500L

fun View.onClick(action: () -> Any?) = onViewClick { action() }

/**
 * As onClick, for handlers that take the tapped view.
 */
fun View.onViewClick(action: (View) -> Unit) {
    // Each listener keeps its own last tap time, so the window applies per view and starts fresh
    // whenever a new listener is set.
    var lastClick: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        // Example: taps at 1000 and 1300 ms run the action once, and a tap at 1500 runs it again,
        // since 1500 − 1000 is 500.
        if (last == null || now - last >= CLICK_INTERVAL_MS) {
            // Only handled taps update the time, so dropped taps do not extend the window.
            lastClick = now
            action(view)
        }
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE rather than INVISIBLE, so the view also gives up its layout space.
    visibility = View.GONE
}

fun View.gone() = hide()

/**
 * Loads a url, file path or drawable resource into the view.
 */
fun ImageView.loadImage(source: Any?) {
    // Glide.with(this) ties the request to the view's host lifecycle.
    Glide.with(this).load(source).into(this)
}
