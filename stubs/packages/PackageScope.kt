// Stand-in for kotlin-reflect internals (a JVM package's member scope), which are not public API: only the members SwitchProviderLambda reads.
package packages

class PackagePart(val partsByName: Map<String, Any>)

class ScopeContext(val components: Any)

class PackageScope(val part: PackagePart, val context: ScopeContext)
