// Stand-ins for an ad SDK's internal DI container parts (Chartboost shape: locators, lazy providers that provide null, and the services they build), which no registry serves: only the members the app's files call.
package A4

class c3_2 {
    fun a(): Any? = null
}

class m3_2 {
    val a: Lazy<Any?> = lazy { null }
    val b: Lazy<Any?> = lazy { null }
}

class P4_2 {
    val b: Lazy<Any?> = lazy { null }
}

class M4_2 {
    val a: Lazy<Any?> = lazy { null }
}

class Z2_2(val locator: c3_2, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

class Y2_2(val source: Lazy<*>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

class s1_2

class x_2

class P_2

class e5_2

class u2_2

class H_2

class b0_2

class o_2

class o4_2

class f4

class m4_2

class B1_2(val kind: Int)

class J_2 {
    var a: Any? = null
}

class J4_2(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val e: Any?, val f: Any?, val g: Any?)

class t0_2(
    val a: Any?, val b: Any?, val c: Any?, val d: Any?, val e: Any?, val f: Any?,
    val g: Any?, val h: Any?, val i: Any?, val j: Any?, val k: Any?
)

class z_2(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val e: Any?, val f: Any?, val g: Any?)

class z2_2(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val f: Any?) {
    var e: B1_2? = null
}

class n4_2(val store: Any?, val tracker: Any?)

class g_2(val store: Any?)

class f0_2

class F4_2(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val e: Any?)

class I6_2(val a: J_2, val b: Any?, val c: Any?)
