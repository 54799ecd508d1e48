// Stand-ins for kotlinx.serialization internals (SerialDescriptorImpl, ContextDescriptor), which are internal in the real library: only the members SwitchProviderLambda uses.
package descriptors

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

class BuiltDescriptor(val typeParameters: Array<SerialDescriptor>)

class ContextDescriptor(val original: SerialDescriptor, val context: KClass<*>)
