// Stand-in for com.language_onboard's LanguageSelector (in-house onboarding module, served by no
// registry): a language row of the onboarding list; FilterItemDiffCallback reads it.
package com.language_onboard.data.model

data class LanguageSelector(val language: Language) {
    data class Language(val countryCode: String, val name: String = countryCode)
}
