package com.veltelix.pirates.face.delay.domain.model

/** The share row's entries; every one opens the same system share sheet with the saved file. */
enum class SharePlatform(val label: String) {
    FACEBOOK("Facebook"),
    INSTAGRAM("Instagram"),
    TIKTOK("TikTok"),
    MORE("More"),
}
