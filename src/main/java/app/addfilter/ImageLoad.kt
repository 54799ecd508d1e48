/*
 * Glide extension for ImageView. placeholderColor is a color resource id, resolved against the
 * view's context.
 */
package app.addfilter

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

/** Loads a filter's thumbnail [url], showing the color [placeholderColor] until it arrives. */
fun ImageView.load(url: String, placeholderColor: Int) {
    Glide.with(this).load(url).placeholder(ColorDrawable(ContextCompat.getColor(context, placeholderColor))).into(this)
}
