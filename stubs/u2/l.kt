// Stand-in for a kotlinx.serialization internal (ClassValueCache), which is private in the real library: only the field DependencyFactory reads (its compute function).
package u2

class l(val c: Any?)
