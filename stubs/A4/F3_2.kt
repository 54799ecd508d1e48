// Stand-in for an ad SDK internal (Chartboost-shaped DI: a view source), which no registry serves: only the members the app's files call.
package A4

open class F3_2 {
    val d: Any? = null
}
