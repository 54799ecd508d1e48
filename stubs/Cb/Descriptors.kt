// Stand-ins for kotlin-reflect internals (function, constructor and type-alias descriptors), which are not public API: only the members DependencyFactory calls.
package Cb

interface l

class ReceiverParameter {
    fun c(substitutor: Any?): Any? = null
}

class TypeAliasDescriptor(val h: Any?) {
    fun b(): Any? = null

    fun j(): Any? = null

    fun Y0(): Any? = null

    fun Z0(): Any? = null
}

open class y_2 {
    open val kind: Any? = null
    open val m_2: ReceiverParameter? = null

    open fun k0(): List<ReceiverParameter> = emptyList()

    fun d1(a: Any?, b: Any?, c: List<Any?>, d: Any?, e: Any?, f: Any?, g: Int, h: Any?): y_2 = this
}

class V_2(
    val G: Any?,
    val H: TypeAliasDescriptor,
    val underlying: l,
    val original: V_2?,
    val annotations: Any?,
    override val kind: Any?,
    val source: Any?,
) : y_2() {
    val j: Any? = null

    fun C(): Any? = null
}
