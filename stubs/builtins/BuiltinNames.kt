// Stand-in for kotlin-reflect internals (names of built-in classes), which are not public API: only the member SwitchProviderLambda reads.
package builtins

object BuiltinNames {
    const val kindEnum = "kotlin.annotation.AnnotationRetention"
}
