// Stand-in for an ad SDK internal (Chartboost-shaped DI: the application component with its context), which no registry serves: only the members the app's files call.
package A4

class c_2 {
    val a: Any? = null
    val h: Lazy<Any?> = lazy { null }

    fun a(): Any? = null
}
