// Stand-in for kotlin-reflect internals (Java annotation arguments), which are not public API: only the members SwitchProviderLambda reads.
package javaargs

interface JavaArgument

class EnumEntry(val name: String)

class EnumArgument(val entry: EnumEntry) : JavaArgument

class ArrayArgument(private val elements: List<JavaArgument>) : JavaArgument {
    fun elements(): List<JavaArgument> = elements
}
