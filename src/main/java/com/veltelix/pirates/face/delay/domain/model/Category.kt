package com.veltelix.pirates.face.delay.domain.model

import com.veltelix.pirates.face.delay.R

/**
 * The home tabs, in tab order; titleRes is the tab's title.
 */
enum class Category(val titleRes: Int) {
    TRENDING(R.string.category_trending),
    FACE_DELAY(R.string.category_face_delay),
    TIME_WARP(R.string.category_time_warp),
    WATERFALL(R.string.category_waterfall),
    CROP_CHALLENGE(R.string.category_crop_challenge),
}
