/*
 * Wraps Glide requests so callers pass only a view, a source and an optional placeholder.
 */
package app.dispatch

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads images into views through Glide. */
object ImageLoader {
    /** Loads [url] into [view], showing [placeholder] (a drawable id) until it arrives. */
    fun load(view: ImageView, url: String?, placeholder: Int?) {
        // Glide.with(view) ties the request to the lifecycle of the screen holding the view; with
        // no placeholder the request is used as built.
        val request = Glide.with(view).load(url)
        (if (placeholder != null) request.placeholder(placeholder) else request).into(view)
    }

    /** Loads the local file or URL at [path] into [view]. */
    fun loadImage(view: ImageView, path: String?) = load(view, path, null)
}
