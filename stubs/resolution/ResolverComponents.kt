// Stand-in for kotlin-reflect internals (resolver components and their scope provider), which are not public API: only the members SwitchProviderLambda calls.
package resolution

import packages.PackagePart
import scopes.ScopeView

class ScopeProvider {
    fun createScope(part: PackagePart, binaryClass: Any): ScopeView? = null
}

class ResolverComponents(val scopeProvider: ScopeProvider)
