// Stand-ins for kotlin-reflect internals (Java resolver components, their module resolver and type-qualifier extractor), which are not public API: only the members DependencyFactory calls.
package Lb

import Ib.v_2

class Resolved {
    fun i(): Any? = null
}

class ModuleResolver {
    fun i(key: Any?): Resolved = Resolved()
}

class Resolvers(val g: ModuleResolver)

class QualifierExtractor {
    fun b(qualifiers: v_2, annotations: Any?): Any? = null
}

class a_2(val o: Resolvers, val q: QualifierExtractor, val b: Any?)

class d_2(val a: Any?)
