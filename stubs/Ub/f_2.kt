// Stand-ins for kotlin-reflect internals (a name resolver), which are not public API: only the type DependencyFactory uses.
package Ub

class f_2
