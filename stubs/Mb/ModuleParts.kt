// Stand-ins for kotlin-reflect's internal module descriptor parts (a module with its components, and a lazy package view), which Kotlin cannot reach as library API (kotlin-reflect internals): only the members the app's files call.
package Mb

import Fb.t_2
import Kb.g_2

class B_2 {
    val b = Components()

    class Components {
        val c: Any? = null
    }
}

class z_2(val owner: B_2, val fqName: t_2, val storage: g_2)
