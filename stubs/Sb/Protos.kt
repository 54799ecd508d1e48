// Stand-ins for kotlin-reflect internals (metadata protos), which are not public API: only the types DependencyFactory uses.
package Sb

class Q

class t_2
