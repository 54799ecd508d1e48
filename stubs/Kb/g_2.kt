// Stand-in for kotlin-reflect's internal package scope provider, which Kotlin cannot reach as library API (kotlin-reflect internals): only the members the app's files call.
package Kb

class g_2
