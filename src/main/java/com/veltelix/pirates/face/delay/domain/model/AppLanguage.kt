package com.veltelix.pirates.face.delay.domain.model

/**
 * A language the app can be shown in, by its locale code.
 */
enum class AppLanguage(val code: String) {
    ENGLISH("en"),
    SPANISH("es"),
    FRENCH("fr"),
    GERMAN("de"),
    PORTUGUESE("pt"),
    HINDI("hi"),
    INDONESIAN("in"),
    VIETNAMESE("vi"),
}
