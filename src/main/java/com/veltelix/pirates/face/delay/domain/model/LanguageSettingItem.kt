/*
 * Pairs an AppLanguage with whether it is selected, unselected by default.
 */
package com.veltelix.pirates.face.delay.domain.model

data class LanguageSettingItem(
    val language: AppLanguage,
    val selected: Boolean = false
)
