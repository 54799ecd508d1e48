// Stand-in for kotlinx.serialization's internal descriptor-building lambdas (polymorphic and Unit descriptors), which are not public API: adds no elements.
package ads.bridge

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class DescriptorBuilder(val target: Any?, val id: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
    }
}
