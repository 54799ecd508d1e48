// Stand-in for kotlin-reflect's internal reflection error, which Kotlin cannot reach as library API (kotlin-reflect internals): only the members the app's files call.
package Bc

class E_2(message: String) : Error(message)
