// Stand-in for an ad SDK internal (Chartboost-shaped DI: a service provider), which no registry serves: only the members the app's files call.
package A4

class p1 {
    fun a(): Any? = null
}
