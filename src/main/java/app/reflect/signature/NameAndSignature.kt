/*
 * Pairs a Kotlin reflection Name with a signature string as one value.
 */
package app.reflect.signature

import kotlin.reflect.jvm.internal.impl.name.Name

data class NameAndSignature(
    val name: Name,
    val signature: String,
)
