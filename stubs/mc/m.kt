// Stand-in for kotlin-reflect's internal built-ins package fragment (its deserialization components), which Kotlin cannot reach as library API (kotlin-reflect internals): only the members the app's files call.
package mc

class m {
    val b = Components()

    class Components {
        val b: Any? = null
    }
}
