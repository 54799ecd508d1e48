// Stand-ins for kotlin-reflect internals (the type substitutor factory), which are not public API: only the member DependencyFactory calls.
package oc

object V_2 {
    fun d(type: Any?): Any? = null
}
