// Stand-ins for kotlinx.serialization internals (ObjectSerializer, hashCodeImpl), which are internal in the real library: only the members SwitchProviderLambda uses.
package serialsupport

import descriptors.BuiltDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

class SingletonSerializer

object DescriptorUtils {
    /**
     * Ignores the descriptor; hashCodeImpl also hashes the serial name and elements.
     */
    fun hashOf(descriptor: BuiltDescriptor, typeParameters: Array<SerialDescriptor>): Int = typeParameters.contentHashCode()
}
