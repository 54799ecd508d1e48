// Stand-in for kotlin-reflect internals (a deferred class lookup), which are not public API: only the members SwitchProviderLambda calls.
package reflection

class LookupTask(val resolver: LookupResolver, val key: Any?)

class LookupResolver {
    fun find(key: Any?): LookupResult = LookupResult()
}

class LookupResult {
    fun compute(): Any? = null
}
