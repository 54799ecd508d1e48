// Stand-in for kotlin-reflect internals (names and class references), which are not public API: only the members SwitchProviderLambda calls.
package names

class Identifier private constructor(private val text: String) {
    fun asText(): String = text

    companion object {
        fun of(text: String): Identifier = Identifier(text)
    }
}

class ClassRef private constructor(val name: String) {
    companion object {
        fun of(name: String): ClassRef = ClassRef(name)
    }
}
