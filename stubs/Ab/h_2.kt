// Stand-ins for kotlin-reflect internals (additional annotations), which are not public API: only the type DependencyFactory uses.
package Ab

class h_2
