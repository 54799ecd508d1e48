// Replacement for com.bg.common.rate.ApplicationRatingBar (rating module no registry serves): a row of five
// stars (described "1 star" to "5 stars"); a pick selects every star up to the tapped one, through RatingClickListener, and reports the 1-5 rating to onRatingChanged.
package com.bg.common.rate

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import app.rating.RatingClickListener

class ApplicationRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var rating = 0
    var onRatingChanged: ((Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        repeat(5) {
            addView(ImageView(context).apply { tag = "rate"; contentDescription = if (it == 0) "1 star" else "${it + 1} stars" }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        RatingClickListener(this, 2).ratingBar = this
    }
}
