// Stand-ins for kotlin-reflect internals (a module key), which are not public API: only the member DependencyFactory reads.
package Jb

class b_2(val a: Any?)
