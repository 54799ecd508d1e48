// Stand-in for com.language_onboard's LanguageSelector (in-house onboarding module, served by no
// registry): only the members FilterItemDiffCallback reads.
package com.language_onboard.data.model

data class LanguageSelector(val language: Language) {
    data class Language(val countryCode: String)
}
