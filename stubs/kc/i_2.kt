// Stand-in for kotlin-reflect's internal serializer protocol (its extension registry p), which Kotlin cannot reach as library API (kotlin-reflect internals): only the members the app's files call.
package kc

class i_2 {
    val p: Any? = null
}
