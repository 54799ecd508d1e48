// Stand-ins for a library-internal supplier / consumer pair (androidx.core RequestExecutor's reply step, R8-renamed): only the members the app's files call.
package results

fun interface ResultSupplier {
    fun call(): Any?
}

fun interface ResultConsumer {
    fun accept(value: Any?)
}
