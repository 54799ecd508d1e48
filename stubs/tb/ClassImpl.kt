// Stand-ins for kotlin-reflect's internal class implementation (KClassImpl with its Java class, its data, and the descriptor-to-Java-class helper), which Kotlin cannot reach as library API (kotlin-reflect internals): only the members the app's files call.
package tb

import zb.e_2

class w_2

class z_2(val c: Class<*>)

class z0_2 {
    companion object {
        fun j(descriptor: e_2): Class<*>? = null
    }
}
