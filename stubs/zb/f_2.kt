// Stand-ins for kotlin-reflect internals (an annotated Java element), which are not public API: only the member DependencyFactory reads.
package zb

class f_2(val annotations: Any?)
