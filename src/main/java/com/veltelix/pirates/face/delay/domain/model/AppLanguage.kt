package com.veltelix.pirates.face.delay.domain.model

/**
 * The languages the app can be shown in: [code] is the locale tag applied by ChangeLanguageTask,
 * [displayName] the name shown in the language list (each in its own language).
 */
enum class AppLanguage(val code: String, val displayName: String) {
    ENGLISH("en", "English"),
    SPANISH("es", "Español"),
    FRENCH("fr", "Français"),
    PORTUGUESE("pt", "Português"),
    HINDI("hi", "हिन्दी"),
    VIETNAMESE("vi", "Tiếng Việt");

    companion object {
        /** The language of [code] (a locale tag such as "en" or "en-US"), or null when the app has none. */
        fun of(code: String?): AppLanguage? =
            entries.firstOrNull { code != null && code.substringBefore('-').equals(it.code, true) }
    }
}
