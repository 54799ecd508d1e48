// Stand-in for kotlin-reflect internals (an enum-entry constant value), which are not public API: only the constructor SwitchProviderLambda calls.
package constants

import names.ClassRef
import names.Identifier

class EnumConstant(val enumClass: ClassRef, val entry: Identifier)
