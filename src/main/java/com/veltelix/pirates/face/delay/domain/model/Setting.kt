package com.veltelix.pirates.face.delay.domain.model

/**
 * The rows of the settings screen, in display order.
 */
enum class Setting {
    LANGUAGE,
    FEEDBACK,
    SHARE_APP,
    RATE_APP,
    PRIVACY_POLICY,
    GDPR_MESSAGE,
}
