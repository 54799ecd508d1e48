// Stand-in for kotlin-reflect's internal qualified name, which Kotlin cannot reach as library API (kotlin-reflect internals): only the members the app's files call.
package Fb

class t_2
