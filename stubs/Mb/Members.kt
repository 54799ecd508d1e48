// Stand-ins for kotlin-reflect internals (Java member scope parts and a package fragment), which are not public API: only the members DependencyFactory uses.
package Mb

import Fb.x_2

class r_2(val a: Any?, val b: x_2)

class FqNameHolder(val h: Any?)

class w_2(val o: FqNameHolder)
