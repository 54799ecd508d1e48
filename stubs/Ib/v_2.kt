// Stand-ins for kotlin-reflect internals (default type qualifiers), which are not public API: only the type DependencyFactory uses.
package Ib

class v_2
