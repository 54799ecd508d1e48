// Stand-in for kotlin-reflect's internal deserialization components holder, which Kotlin cannot reach as library API (kotlin-reflect internals): only the members the app's files call.
package Lb

class a_2 {
    val a: Any? = null
}
