// Stand-in for a one-method consumer: only the members the app's files call.
package mediautil

fun interface ValueConsumer {
    fun accept(value: Any?)
}
