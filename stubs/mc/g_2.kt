// Stand-ins for kotlin-reflect internals (a deserialized member scope), which are not public API: only the members DependencyFactory reads.
package mc

class ScopeOwner(val b: Any?)

class g_2(val n: ScopeOwner, val x: Any?)
