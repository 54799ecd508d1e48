// Stand-in for kotlin-reflect's internal lazy value of a storage manager, which Kotlin cannot reach as library API (kotlin-reflect internals): only the members the app's files call.
package nc

class h_2(val manager: Any?, val compute: Any?)
