// Stand-ins for kotlin-reflect internals (deserialization components and member deserializer), which are not public API: only the members DependencyFactory calls.
package kc

import Sb.Q
import Sb.t_2
import Ub.f_2

class MemberDeserializer {
    fun q(proto: Q, nameResolver: f_2): Any? = null

    fun K(owner: Any?, proto: t_2): Any? = emptyList<Any?>()
}

class i_2(val e: MemberDeserializer)

class Components(val b: Any?, val c: Any?)

class A_2(val a: Components)
