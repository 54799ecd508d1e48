package com.veltelix.pirates.face.delay.domain.model

import androidx.annotation.StringRes
import com.veltelix.pirates.face.delay.R

/**
 * The filter categories shown as tabs on the Filters screen, in tab order; TRENDING is the default
 * of every navigation argument.
 */
enum class Category(@StringRes val titleRes: Int) {
    TRENDING(R.string.category_trending),
    FACE_DELAY(R.string.category_face_delay),
    TIME_WARP(R.string.category_time_warp),
    WATERFALL(R.string.category_waterfall),
    CROP_CHALLENGE(R.string.category_crop_challenge),
}
