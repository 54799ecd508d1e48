// Stand-in for kotlin-reflect internals (Java Retention/Target annotation descriptors and their argument mapper), which are not public API: only the members SwitchProviderLambda calls.
package javaannotations

import javaargs.EnumEntry
import javaargs.JavaArgument
import names.Identifier

class KindAnnotation(val argument: JavaArgument?)

class KindsAnnotation(val argument: JavaArgument?)

object ArgumentNames {
    val valueKey = Identifier.of("value")
    val targetsKey = Identifier.of("allowedTargets")
}

object ArgumentMapper {
    val kindsByName: Map<String, EnumEntry> = emptyMap()

    fun toConstant(arguments: List<JavaArgument>): Any? = null
}
