package com.veltelix.pirates.face.delay.domain.model.filter

/**
 * The overlay a filter runs on the camera; the order is the one FilterTypeOrdinalMap indexes.
 */
enum class FilterType {
    FACE_DELAY,
    VERTICAL_TIME_WARP,
    HORIZONTAL_TIME_WARP,
    VERTICAL_WATERFALL,
    HORIZONTAL_WATERFALL,
    CROP_CHALLENGE
}
