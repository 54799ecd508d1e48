package app.reflect.signature

import names.Name

/**
 * Equality and hashing cover both fields, so matching names with different signatures stay
 * distinct.
 */
data class NameAndSignature(
    val name: Name,
    val signature: String,
)
