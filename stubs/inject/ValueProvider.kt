// Stand-in for the Firebase components provider interface, which no registry here serves: only the members the app's files call.
package inject

fun interface ValueProvider {
    fun get(): Any?
}
