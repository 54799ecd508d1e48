// Stand-ins for internals R8 merged into package A4: an ad SDK's DI container (Chartboost shape) and
// kotlin-reflect's lazy Java resolver context, which are not public API: only the members
// DependencyFactory calls. Nothing is built.
package A4

class J0_2 {
    val v: Lazy<Any?> = lazy { null }
    val o: Lazy<Any?> = lazy { null }

    fun b(): Any? = null

    fun c(): Any? = null

    fun e(): Any? = null
}

class p1 {
    fun a(): Any? = null
}

class w1_2(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val e: Any?, val f: Any?)

class c_2

class SdkComponent {
    val h: Lazy<Any?> = lazy { null }
    val i: Lazy<Any?> = lazy { null }
    val l: Lazy<Any?> = lazy { null }

    fun a(): Any? = null

    fun e(): Any? = null

    fun f(): Any? = null
}

class ComponentRef(val a: SdkComponent)

class I1_2(val c: ComponentRef, val b: Any?)

class E5_2

class z0_2(
    val a: Any?,
    val b: Any?,
    val c: E5_2,
    val d: Any?,
    val e: Any?,
    val f: Any?,
    val g: Any?,
    val h: Any?,
)

interface F3_2

interface J5_2 {
    val annotations: Any?
}

class a6_2(val c: Any?, val g: Any?)
