// Stand-ins for Firebase components internals (OptionalProvider, LazySet and the deferred handler), which no
// registry here serves: only the members the app's files call.
package components

import inject.ValueProvider

fun interface DeferredHandler {
    fun handle(provider: ValueProvider?)
}

class DeferredProvider {
    var delegate: ValueProvider? = EMPTY_PROVIDER
    var pendingHandler: DeferredHandler? = null

    companion object {
        @JvmField
        val EMPTY_PROVIDER: ValueProvider = ValueProvider { null }
    }
}

class LazyValueSet {
    val values: MutableSet<Any?>? = null
    val pendingProviders: MutableSet<ValueProvider?> = HashSet()
}
