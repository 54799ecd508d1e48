// Stand-in for kotlin-reflect's internal Kotlin type (its constructor and declaration), which Kotlin cannot reach as library API (kotlin-reflect internals): only the members the app's files call.
package oc

class v_2 {
    fun s0(): Constructor = Constructor()

    class Constructor {
        fun f(): Any? = null
    }
}
