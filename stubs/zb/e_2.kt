// Stand-in for kotlin-reflect's internal class descriptor, which Kotlin cannot reach as library API (kotlin-reflect internals): only the members the app's files call.
package zb

interface e_2
