// Stand-ins for kotlin-reflect internals (a Java class), which are not public API: only the type DependencyFactory uses.
package Fb

class x_2
