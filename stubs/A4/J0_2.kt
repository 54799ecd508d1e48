// Stand-in for an ad SDK internal (Chartboost-shaped DI container: services and their lazy providers; nothing is built), which no registry serves: only the members the app's files call.
package A4

class J0_2 {
    val d: Lazy<Any?> = lazy { null }
    val f: Lazy<Any?> = lazy { null }
    val g: Lazy<Any?> = lazy { null }
    val i: Lazy<Any?> = lazy { null }
    val n: Lazy<Any?> = lazy { null }
    val o: Lazy<Any?> = lazy { null }
    val v: Lazy<Any?> = lazy { null }

    fun a(): Any? = null

    fun b(): Any? = null

    fun c(): Any? = null

    fun e(): Any? = null

    fun f(): Any? = null
}
